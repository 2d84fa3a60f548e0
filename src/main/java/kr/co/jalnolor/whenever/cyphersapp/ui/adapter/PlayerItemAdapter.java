/*
 * Shows one icon tile per item section of a match player, in section order rather than item order.
 * For each position the section picks its item out of the player's item list. A found item gets
 * its icon loaded by Glide, a background color from its rarity code and a click that opens
 * ItemInfoDialog. A section with no item gets a white tile and no click.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.ItemSection;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.ItemInfoDialog;

public class PlayerItemAdapter extends RecyclerView.Adapter<PlayerItemAdapter.ViewHolder> {
	
	public class ViewHolder extends RecyclerView.ViewHolder{
		public ImageView thumbnail;
		public ViewGroup wrapper;
		public TextView previewView;
		
		public ViewHolder(View v){
			super(v);
			thumbnail = v.findViewById(R.id.itemhistory_icon);
			wrapper = v.findViewById(R.id.itemhistory_tier);
			previewView = v.findViewById(R.id.itemhistory_preview);
		}
	}
	
	private List<Open_MatchLog.Player.Item> items;
	private List<ItemSection.Section> sections;
	private FragmentActivity activity;
	
	public PlayerItemAdapter(List<Open_MatchLog.Player.Item> items, List<ItemSection.Section> sections, FragmentActivity activity) {
		this.items = items;
		this.sections = sections;
		this.activity = activity;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_icon, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// The row count comes from sections, so each row asks its section to find the matching
		// item. A null result takes the empty branch below.
		Open_MatchLog.Player.Item item = sections.get(position).findItem(items);
		// A recycled holder may still show the letter of a unique item.
		holder.previewView.setVisibility(View.GONE);
		if(item != null) {
			String icon = ImageLink.getItemIcon(item.itemId);
			Glide.with(activity)
				.asBitmap()
				.load(icon)
				.into(holder.thumbnail);
			
			int rarity;
			// The rarity code arrives as a string. Anything that does not parse falls back to 0,
			// which matches no case and keeps the white default.
			try {
				rarity = Integer.parseInt(item.rarityCode);
			} catch(Exception e){
				e.printStackTrace();
				rarity = 0;
			}
			
			// White stays for any rarity outside 101 to 104.
			int color = activity.getResources().getColor(R.color.white);
			switch(rarity){
				case 101:
					color = activity.getResources().getColor(R.color.common);
					break;
				case 102:
					color = activity.getResources().getColor(R.color.uncommon);
					break;
				case 103:
					color = activity.getResources().getColor(R.color.rare);
					break;
				case 104: {
					color = activity.getResources().getColor(R.color.unique);
					// For a unique item whose name starts with E or S, that letter is shown over
					// the icon. For example, a name starting with 'S' shows "S", while other
					// unique names leave the preview hidden.
					char firstChar = item.itemName.charAt(0);
					if(firstChar == 'E' || firstChar == 'S') {
						holder.previewView.setVisibility(View.VISIBLE);
						holder.previewView.setText(String.valueOf(item.itemName.charAt(0)));
					}
					break;
				}
			}
			holder.wrapper.setBackgroundColor(color);
			
			// The lambda captures this bind's item, so the dialog opens the item now shown in the
			// row.
			holder.wrapper.setOnClickListener(v -> {
				ItemInfoDialog dialog = new ItemInfoDialog(activity, item.itemId);
				dialog.show();
			});
		} else{
			// Empty sections still load an icon, built from a null id, on the plain white
			// background, and open nothing.
			holder.wrapper.setBackgroundColor(activity.getResources().getColor(R.color.white));
			// Clearing the listener stops a recycled row from still opening the dialog for the
			// item it showed before.
			holder.wrapper.setOnClickListener(null);
			String icon = ImageLink.getItemIcon(null);
			Glide.with(activity)
				.asBitmap()
				.load(icon)
				.into(holder.thumbnail);
		}
	}
	
	@Override
	public int getItemCount() {
		return sections.size();
	}
	
}
