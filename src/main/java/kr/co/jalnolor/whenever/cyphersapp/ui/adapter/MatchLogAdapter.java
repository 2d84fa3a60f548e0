/*
 * Renders one team of a match log, either winners or losers, as RecyclerView rows. The constructor
 * takes that team's players from Open_MatchLog and then runs buildPartyInfo. That pass fills each
 * player's playInfo.partyInfo with teammates who share its partyId, and onBindViewHolder later
 * reads the result through renderPartyPlayers. Each row shows the player's items split across two
 * horizontal lists, position attributes, character and position icons, honors from
 * MatchLogReporter, and stat text, all tinted by the team's win or lose color. Taps open the
 * player's log, the character page or a party member's log, or toast the honor explanations.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.ItemSection;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PartyInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.util.MatchLogReporter;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;

public class MatchLogAdapter extends RecyclerView.Adapter<MatchLogAdapter.ViewHolder>{

    private FragmentActivity activity;
    private List<Open_MatchLog.Player> data; //표시할 데이터
    private Open_MatchLog.Player ace;
    private MatchLogReporter reporter;
    /**
     * One flag for the whole adapter, since every row comes from the same team.
     */
    private boolean isWinner;

    /**
     * buildPartyInfo must run after data is assigned, because it walks and mutates exactly these
     * Player objects.
     */
    public MatchLogAdapter(Open_MatchLog data, boolean isWinner, MatchLogReporter reporter, FragmentActivity activity) {
        ace = data.getAce();
        // Only the players of the requested side are kept. The other team is not shown by this
        // adapter.
        this.data = data.getPlayers(isWinner);
        this.activity = activity;
        this.isWinner = isWinner;

        this.reporter = reporter;

        //작업: 파티원들로 재구성
        buildPartyInfo();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //각 아이템에 사용될 View 들을 초기화함. XML 을 읽어서, Java 클래스화 함
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_playlog, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public RoundedImageView iCImg;
        public TextView tTitle;
        public TextView tCharInfo;
        public TextView tReportLeft;
        public TextView tReportKey;
        public TextView tReportValue;
        public View visualizer;
        public RecyclerView positionAttrList;
        public ViewGroup wrapper;

        public TemplateView nativeAdView;

        public FlexboxLayout partyPlayerWrapper;
        public ImageView positionIcon;
        public RecyclerView itemList1, itemList2;

        public ViewHolder(View itemView) {
            super(itemView);
            //각 인스턴스 바인딩
            iCImg = itemView.findViewById(R.id.ploglist_character);
            tTitle = itemView.findViewById(R.id.ploglist_title);
            tCharInfo = itemView.findViewById(R.id.ploglist_cNameAndLevel);
            tReportLeft = itemView.findViewById(R.id.ploglist_reportLeft);
            tReportKey = itemView.findViewById(R.id.ploglist_reportingKey);
            tReportValue = itemView.findViewById(R.id.ploglist_reportingValue);
            visualizer = itemView.findViewById(R.id.ploglist_visualizer);
            positionAttrList = itemView.findViewById(R.id.ploglist_positionAttrs);
            wrapper = itemView.findViewById(R.id.ploglist_wrapper);
            nativeAdView = itemView.findViewById(R.id.ploglist_ad);
            partyPlayerWrapper = itemView.findViewById(R.id.ploglist_partyPlayerWrapper);
            positionIcon = itemView.findViewById(R.id.ploglist_positionIcon);
            itemList1 = itemView.findViewById(R.id.ploglist_aboveItemList);
            itemList2 = itemView.findViewById(R.id.ploglist_bottomItemList);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Open_MatchLog.Player player = data.get(position);
        // A null entry returns before binding anything, so a recycled holder keeps whatever it
        // showed before.
        if(player == null) return;

        // The item sections are split in half by integer division. With 7 sections the top list
        // gets indexes 0 to 2 and the bottom list gets 3 to 6, so an odd section goes to the
        // bottom.
        List<ItemSection.Section> sections = ItemSection.getInstance().getSections();

        //아이템 목록 표시
        holder.itemList1.setHasFixedSize(true);
        holder.itemList1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.itemList1.setAdapter(new PlayerItemAdapter(player.items, sections.subList(0, sections.size()/2), activity));
        holder.itemList2.setHasFixedSize(true);
        holder.itemList2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.itemList2.setAdapter(new PlayerItemAdapter(player.items,
                sections.subList(sections.size()/2, sections.size()), activity));

        //포지션 속성 표시
        holder.positionAttrList.setHasFixedSize(true);
        holder.positionAttrList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Each bind builds new child adapters, because the holder may be reused for a different
        // player.
        holder.positionAttrList.setAdapter(new PositionAttributeAdapter(player.position.getAttributes(), activity));


        // Character lookup may fail for unknown or null names; the error is logged and the image
        // cleared.
        try{
            Glide.with(activity)
                    .asBitmap()
                    .load(ImageLink.getThumbnail_noText(
                            Characters.holder.find(player.playInfo.characterName).nameEN
                    ))
                    .into(holder.iCImg);
        } catch(Exception e) {
            e.printStackTrace();
            Glide.with(activity).clear(holder.iCImg);
        }

        // The position name is mapped to a number, and the icon link is built from that number's
        // string.
        int positionNumber = PositionAttribute.getPositionNumber(player.position.name);
        Glide.with(activity).asBitmap().load(ImageLink.getPositionIcon(String.valueOf(positionNumber)))
                .into(holder.positionIcon);

        // The row background uses the __win and __lose colors, which are separate from the win and
        // lose colors used for text and borders below.
        holder.wrapper.setBackgroundColor(activity.getResources().getColor(
                isWinner? R.color.__win : R.color.__lose
        ));

        holder.wrapper.setOnClickListener(v -> {
            // A player with no nickname cannot be looked up, so a toast is shown instead of
            // opening PlayerLogActivity.
            if(player.nickname == null) {
                Toast.makeText(activity, "해당 회원 정보를 찾을 수 없습니다\n제재당한 유저이거나 탈퇴한 유저일 수 있습니다", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent toPlayerLog = new Intent(activity.getApplicationContext(), PlayerLogActivity.class);
            toPlayerLog.putExtra("nickname", player.nickname);
            activity.startActivity(toPlayerLog);
        });

        // Honors are collected into a hashtag title and a newline-separated explanation. With
        // honors A and B, title is "#A #B " and extras is "A: a-text\nB: b-text\n" before its
        // trailing newline is trimmed.
        String title = "";
        String extras = "";
        for(MatchLogReporter.Honor h : reporter.getHonors(player.nickname)) {
            title = title + ("#" + h.name + " ");
            extras = extras + String.format("%s: %s\n", h.name, h.explain);
        }
        title = player.playInfo.getHeaderText() + " " + title;
        extras = extras.isEmpty()? extras : extras.substring(0, extras.length()-1); //끝에 붙은 마지막 개행문제 제거

        // The title is limited to one visible line while still allowing wrapping.
        holder.tTitle.setLines(1);
        holder.tTitle.setSingleLine(false);
        holder.tTitle.setText(title);
        holder.tTitle.setText(ViewUtil.colorString(activity.getResources().getColor(R.color.colorAccent), title, "/난입"));
        String finalExtras = extras;
        // The lambda needs an effectively final copy because extras was reassigned.
        holder.tTitle.setOnClickListener(v -> Toast.makeText(activity, finalExtras, Toast.LENGTH_SHORT).show());

        // For example, a level 40 player shows "name (40레벨)" on the first line, with the left
        // report on the next. A null character name shows "알수없음".
        String reportLeft = String.format("%s (%d레벨)\n",
                player.playInfo.characterName == null? "알수없음" : player.playInfo.characterName, player.playInfo.level);
        reportLeft += player.playInfo.getLeftReport();
        holder.tReportLeft.setText(reportLeft);

        // Both branches tint the same three views and differ only in the color resource.
        if(isWinner) {
            int c = activity.getResources().getColor(R.color.win);
            holder.tTitle.setTextColor(c);
            holder.iCImg.setBorderColor(c);
            holder.visualizer.setBackgroundColor(c);
        } else {
            int c = activity.getResources().getColor(R.color.lose);
            holder.tTitle.setTextColor(c);
            holder.iCImg.setBorderColor(c);
            holder.visualizer.setBackgroundColor(c);
        }

        // A tap does nothing when the character name is null. Otherwise the name is mapped to its
        // English name for CypherActivity.
        holder.iCImg.setOnClickListener(v -> {
            if(player.playInfo.characterName != null) {
                Intent toCypher = new Intent(activity, CypherActivity.class);
                toCypher.putExtra("nameEN", Characters.holder.find(player.playInfo.characterName).nameEN);
                activity.startActivity(toCypher);
            }
        });

        holder.tCharInfo.setText(player.nickname==null? "???" : player.nickname);
        holder.tReportKey.setText(player.playInfo.getReportKey());
        holder.tReportValue.setText(player.playInfo.getReportValue());

        // Players skipped by buildPartyInfo may have null partyInfo, which renderPartyPlayers
        // handles by showing no badges.
        renderPartyPlayers(holder.partyPlayerWrapper, player.playInfo.partyInfo );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    /**
     * Adds one clickable "파티)" badge per party member into the flexbox, each opening that member's
     * player log.
     */
    private void renderPartyPlayers(FlexboxLayout wrapper, List<Open_PartyInfo> partyInfoList) {
        // A recycled holder still shows the party of the player it was bound to before.
        wrapper.removeAllViews();
        // Checked after clearing, so a solo player's row ends up empty rather than stale.
        if(partyInfoList == null) return;
        for(Open_PartyInfo partyInfo : partyInfoList) {
            // Each badge is inflated without a parent and attached by addView.
            ViewGroup group = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.list_badge, null);

            TextView tPartyPlayer = group.findViewById(R.id.badge_text);
            tPartyPlayer.setText("파티) " + partyInfo.nickname);

            group.setOnClickListener(v -> {
                Intent toPlayerLog = new Intent(activity, PlayerLogActivity.class);
                toPlayerLog.putExtra("nickname", partyInfo.nickname);
                activity.startActivity(toPlayerLog);

            });

            wrapper.addView(group);
        }
        // Asks the flexbox to lay out again after its children changed.
        wrapper.requestLayout();
    }

    /**
     * 파티인원 정보 정제과정.
     * 각 플레이어마다, 자신을 제외한 파티원들을 따로 구해서, 파티원들 정보를 파티원마다 세팅해 넣는다.
     */
    private void buildPartyInfo() {
        // This is O(n²) over the team. Each player with a party is compared against every other
        // player.
        for(Open_MatchLog.Player player : data) {
            // Solo players, meaning a party count of 0 or a missing or empty partyId, are skipped
            // and their partyInfo is left untouched.
            if(player.playInfo.partyUserCount == 0
            || player.playInfo.partyId == null || player.playInfo.partyId.equals(""))
                continue;

            List<Open_PartyInfo> partyInfoList = new ArrayList<>();
            for(Open_MatchLog.Player partyFinder : data) {
                // Players are compared by playerId, so a player never lists itself.
                if(partyFinder.playerId.equals(player.playerId)) //자기 자신은 스킵.
                    continue;
                // For example, if P1 and P2 share party "x" and P3 has none, P1 gets [P2], P2 gets
                // [P1], and P3 is skipped.
                if(player.playInfo.partyId.equals(partyFinder.playInfo.partyId))
                    partyInfoList.add(new Open_PartyInfo(partyFinder));
            }
            // Each player gets its own new list. Teammates do not share one list instance.
            player.playInfo.partyInfo = partyInfoList;
        }
    }

}
