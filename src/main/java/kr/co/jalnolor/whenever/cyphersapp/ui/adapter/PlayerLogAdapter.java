/*
 * Binds one card per match row of a player's history. Each bind looks up the character by name and
 * loads its thumbnail and position icon. It colors the card by win or loss, writes the title and
 * report texts, nests a horizontal PositionAttributeAdapter for the position's attributes and adds
 * a badge per party member. Taps lead to the character page, the match log or a party member's
 * log. Every fifth row, starting at position 0, also shows a native ad unless the ad remover was
 * bought, and updateLogs swaps in a whole new list.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PartyInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.NativeAdUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

public class PlayerLogAdapter extends RecyclerView.Adapter<PlayerLogAdapter.ViewHolder> {
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		public RoundedImageView iCImg;
		public TextView tTitle, tCharInfo;
		public TextView tReportLeft, tReportKey, tReportValue;
		public View visualizer;
		public RecyclerView positionAttrList;
		public ViewGroup wrapper;
		public TemplateView nativeAdView;
		public FlexboxLayout partyPlayerWrapper;
		public ImageView positionIcon;
		
		public ViewHolder(View v) {
			super(v);
			
			iCImg = v.findViewById(R.id.ploglist_character);
			tTitle = v.findViewById(R.id.ploglist_title);
			tCharInfo = v.findViewById(R.id.ploglist_cNameAndLevel);
			tReportLeft = v.findViewById(R.id.ploglist_reportLeft);
			tReportKey = v.findViewById(R.id.ploglist_reportingKey);
			tReportValue = v.findViewById(R.id.ploglist_reportingValue);
			visualizer = v.findViewById(R.id.ploglist_visualizer);
			positionAttrList = v.findViewById(R.id.ploglist_positionAttrs);
			wrapper = v.findViewById(R.id.ploglist_wrapper);
			nativeAdView = v.findViewById(R.id.ploglist_ad);
			partyPlayerWrapper = v.findViewById(R.id.ploglist_partyPlayerWrapper);
			positionIcon = v.findViewById(R.id.ploglist_positionIcon);
			
		}
	}
	
	private List<Open_PlayerLog.Match.Row> data;
	private FragmentActivity activity;
	
	/**
	 * Read once from SharedPreferenceUtils in the constructor, so a purchase made later only takes
	 * effect in a new adapter.
	 */
	private boolean isPurchaseAdRemove = false;

	public PlayerLogAdapter(List<Open_PlayerLog.Match.Row> data, FragmentActivity activity) {
		this.data = data;
		this.activity = activity;
		
		SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
		isPurchaseAdRemove = sp.isAdRemoverPurchased();
	}

	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_playlog, parent, false);
		ViewHolder vh = new ViewHolder(view);
		
		return vh;
	}
	
	private void loadAdView(TemplateView ad){
		if(isPurchaseAdRemove) return;
		// A template that is already visible is left as it is, so rebinding a recycled ad row does
		// not request another ad.
		if(ad.getVisibility() == View.VISIBLE) return;
		
		ad.setVisibility(View.VISIBLE);
		NativeAdUtil.getInstance().useNativeAd(activity, natAd -> {
			ad.setNativeAd(natAd);
		});
	}
	
	public void renderPartyPlayers(FlexboxLayout target, List<Open_PartyInfo> players){
		// Old badges are removed first because holders are recycled; otherwise badges from an
		// earlier row would pile up.
		target.removeAllViews();
		
		// A null party list leaves the wrapper empty.
		if(players == null) return;
		for(Open_PartyInfo partyMember : players){
			ViewGroup badge = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.list_badge, null);
			TextView textView = badge.findViewById(R.id.badge_text);
			textView.setText("파티) " + partyMember.nickname);
			// Each badge opens PlayerLogActivity for that member, passing the nickname under the
			// "nickname" extra.
			badge.setOnClickListener(v -> {
				Intent intent = new Intent(activity, PlayerLogActivity.class);
				intent.putExtra("nickname", partyMember.nickname);
				activity.startActivity(intent);
			});
			target.addView(badge);
		}
		target.requestLayout();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		Log.i("onBind", String.valueOf(position));
		Open_PlayerLog.Match.Row line = data.get(position);

        // Positions 0, 5, 10 and so on show the ad. All others hide it, which also hides an ad
        // left on a recycled holder.
        if (position % 5 == 0) {
            loadAdView(holder.nativeAdView);
        } else {
        	holder.nativeAdView.setVisibility(View.GONE);
        }
		final Characters.Content c;
		
		// A missing playInfo gives a null name here. When Characters.holder is not loaded, the
		// unknown content is used instead of a lookup. The result c is final so the click lambda
		// below can use it.
		String cName = line.playInfo == null ? null : line.playInfo.characterName;
		if(Characters.holder == null) c = Characters.Content.getUnknown();
		else{
			c = Characters.holder.find(cName);
		}
		
		Glide.with(activity)
			.asBitmap()
			.load(ImageLink.getThumbnail_noText(c.nameEN))
			.into(holder.iCImg);
		
		holder.iCImg.setOnClickListener(v -> {
			// The click does nothing when the row has no character name, so no CypherActivity
			// opens for an unknown character.
			if(line.playInfo.characterName != null) {
				Intent intent = new Intent(activity, CypherActivity.class);
				intent.putExtra("nameKR", c.nameKR);
				intent.putExtra("nameEN", c.nameEN);
				activity.startActivity(intent);
			}
		});
		
		int winColor = activity.getResources().getColor(line.playInfo.isWin() ? R.color.__win : R.color.__lose);
		holder.wrapper.setBackgroundColor(winColor);
		holder.wrapper.setOnClickListener(v -> {
			Intent intent = new Intent(activity.getApplicationContext(), MatchLogActivity.class);
			intent.putExtra("matchId", line.matchId);
			activity.startActivity(intent);
		});
		
		int colorAccent = activity.getResources().getColor(R.color.colorAccent);
		// The title reads "[game type/result/party/map]", then a newline and the date, plus "/난입"
		// for a raid game. The game type is "?" when gameTypeId is null. A partyUserCount of 1 or
		// less reads "솔로", while 3 reads "3인파티". The "/난입" text is also passed to
		// ViewUtil.colorString together with the accent color.
		holder.tTitle.setText(ViewUtil.colorString(colorAccent, String.format("[%s/%s/%s/%s]\n%s%s",
			line.gameTypeId == null ? "?" : line.isRating() ? "공식" : "일반",
			line.isWin() ? "승리" : "패배",
			line.playInfo.partyUserCount <= 1 ? "솔로" : String.format("%d인파티", line.playInfo.partyUserCount),
			line.map.name,
			line.date,
			line.playInfo.isRaidGame() ? "/난입" : ""
		), "/난입"));
		// playTime is split into minutes and seconds, so 125 becomes "2분 5초", followed by the left
		// report text.
		holder.tReportLeft.setText(String.format("플레이타임: %d분 %d초\n", line.playInfo.playTime / 60, line.playInfo.playTime % 60) + line.playInfo.getLeftReport());
		// The same win or loss color goes to the strip, the title text and the thumbnail border.
		if(line.isWin()){
			int color = activity.getResources().getColor(R.color.win);
			holder.visualizer.setBackgroundColor(color);
			holder.tTitle.setTextColor(color);
			holder.iCImg.setBorderColor(color);
		}else{
			int color = activity.getResources().getColor(R.color.lose);
			holder.visualizer.setBackgroundColor(color);
			holder.tTitle.setTextColor(color);
			holder.iCImg.setBorderColor(color);
		}
		// Shows "알수없음" in place of a null character name.
		holder.tCharInfo.setText(String.format("%s (%d레벨)", line.playInfo.characterName == null ? "알수없음" : line.playInfo.characterName, line.playInfo.level));
		holder.tReportKey.setText(line.playInfo.getReportKey());
		holder.tReportValue.setText(line.playInfo.getReportValue());
		
		// A new layout manager and PositionAttributeAdapter are set on each bind, so a recycled
		// holder shows this row's attributes.
		holder.positionAttrList.setHasFixedSize(true);
		holder.positionAttrList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		PositionAttributeAdapter adapter = new PositionAttributeAdapter(line.position.getAttributes(), activity);
		holder.positionAttrList.setAdapter(adapter);
		
		// The position name is turned into a number, which selects the position icon.
		int positionNumber = PositionAttribute.getPositionNumber(line.position.name);
		Glide.with(activity)
			.asBitmap()
			.load(ImageLink.getPositionIcon(String.valueOf(positionNumber)))
			.into(holder.positionIcon);
		
		
		renderPartyPlayers(holder.partyPlayerWrapper, line.playInfo.partyInfo);
	}
	
	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
	
	/**
	 * Replaces the list reference and redraws every row, since no finer change is reported.
	 */
	public void updateLogs(List<Open_PlayerLog.Match.Row> newList){
		data = newList;
		notifyDataSetChanged();
	}
}
