/*
 * Shows a row of item icons, one per entry, each built from the result of getMostItem() and tinted
 * by that item's rarity. A null entry, or one where getMostItem() returns null, gets a white tile
 * and a fallback icon, and tapping it shows a toast message. Entries with data open
 * ItemDetailDialog with the whole search result. Icons load asynchronously through Glide into the
 * holder's ImageView.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.ItemSearchResult;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.ItemDetailDialog;

public class RecommendItemAdapter extends RecyclerView.Adapter<RecommendItemAdapter.ViewHolder> {

    private int layout;
    private ArrayList<ItemSearchResult> data;
    private FragmentActivity activity;

    public RecommendItemAdapter(ArrayList<ItemSearchResult> data, FragmentActivity activity){
        super();
        this.data = data;
        this.layout = R.layout.list_item_icon;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup wrapper = holder.wrapper;
        ImageView icon = holder.icon;

        // The null check on the entry comes before getMostItem() is called. A null entry and a
        // null result from getMostItem() both take the no-data branch.
        final ItemSearchResult.SearchResult searchResult = (data.get(position) == null)? null: data.get(position).getMostItem();
        // A recycled holder may still show the letter of a unique item.
        holder.previewView.setVisibility(View.GONE);
        if(searchResult == null){
            //데이터 없음.
            wrapper.setBackgroundColor(activity.getResources().getColor(R.color.white));
            // An icon is still loaded without data, so a recycled holder does not keep the
            // previous item's image.
            Glide.with(activity).asBitmap().load(ImageLink.getLegacyItemIcon(null)).into(icon);
            wrapper.setOnClickListener(v -> {
                Toast.makeText(activity, "시즌 초기이거나 캐릭터가 출시한지 얼마 안 된 경우 통계에 나타나지 않습니다.", Toast.LENGTH_SHORT).show();
            });
        }else{
            //데이터 있음.
            String url = ImageLink.getLegacyItemIcon(searchResult.icoName);
            Glide.with(activity).asBitmap().load(url).into(icon);

            // White stays the color when rarity is any string other than "1" to "4". Rarities are
            // string codes, so the switch compares strings.
            int color = activity.getResources().getColor(R.color.white);
            switch (searchResult.rarity){
                case "1": {
                    color = activity.getResources().getColor(R.color.common);
                    break;
                }case "2": {
                    color = activity.getResources().getColor(R.color.uncommon);
                    break;
                }case "3": {
                    color = activity.getResources().getColor(R.color.rare);
                    break;
                }case "4": {
                    color = activity.getResources().getColor(R.color.unique);
                    // A unique item whose name starts with 'E' or 'S' shows that first letter in
                    // the preview label, so a name beginning with "S" shows "S". Other unique
                    // names leave the label hidden by the reset above.
                    char prefix = searchResult.itemName.charAt(0);
                    if(prefix == 'E' || prefix == 'S'){
                        holder.previewView.setVisibility(View.VISIBLE);
                        holder.previewView.setText(String.valueOf(searchResult.itemName.charAt(0)));
                    }
                    break;
                }
            }
            // The no-data branch above sets the plain white background.
            wrapper.setBackgroundColor(color);

            wrapper.setOnClickListener(v -> {
                // The dialog gets the whole ItemSearchResult at this position, not only the single
                // result used for the tile.
                new ItemDetailDialog(activity, data.get(position)).show();
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items.
        return position;
    }

    /**
     * Holds the tile background, the icon and the preview-letter label that onBindViewHolder
     * rewrites on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewGroup wrapper;
        public ImageView icon;
        public TextView previewView;

        public ViewHolder(View view) {
            super(view);
            wrapper = view.findViewById(R.id.itemhistory_tier);
            icon = view.findViewById(R.id.itemhistory_icon);
            previewView = view.findViewById(R.id.itemhistory_preview);
        }
    }
}
