/*
 * Shows the first search result of an item in a dialog: the name tinted by rarity, an icon from
 * the static image server, and the tooltip with HTML tags removed. The layout is inflated fresh on
 * each call and handed to DialogMaker as its custom view.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.ItemSearchResult;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class ItemDetailDialog {

    private FragmentActivity activity;
    private ItemSearchResult iResult;

    public ItemDetailDialog(FragmentActivity activity, ItemSearchResult iResult){
        this.activity = activity;
        this.iResult = iResult;
    }

    public void show(){
        // Only index 0 is read, so the list must hold at least one result.
        List<ItemSearchResult.SearchResult> searchResults = iResult.searchList;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_item, null, false);

        TextView name = layout.findViewById(R.id.itemDetail_name);
        name.setText(searchResults.get(0).itemName);

        ImageView icon = layout.findViewById(R.id.itemDetail_icon);
        final String iconLink = ImageLink.STATIC_URL + "/img/item_box/icon_thum/";
        // The URL is STATIC_URL + "/img/item_box/icon_thum/" + icoName + ".png", so an icoName of
        // "abc" loads ".../icon_thum/abc.png".
        Glide.with(activity).asBitmap().load(iconLink+searchResults.get(0).icoName+".png").into(icon);

        TextView tooltip = layout.findViewById(R.id.itemDetail_tooltip);
        tooltip.setText(Common.removeHtmlTag(searchResults.get(0).tooltip));

        // Rarity codes "1" to "4" map to the same colors as the recommendation tiles. Any other
        // value keeps the layout's text color.
        switch(searchResults.get(0).rarity){
            case "1":
                name.setTextColor(activity.getResources().getColor(R.color.common));
                break;
            case "2":
                name.setTextColor(activity.getResources().getColor(R.color.uncommon));
                break;
            case "3":
                name.setTextColor(activity.getResources().getColor(R.color.rare));
                break;
            case "4":
                name.setTextColor(activity.getResources().getColor(R.color.unique));
                break;
        }

        DialogMaker dialogMaker = new DialogMaker();
        // The message is null, so only the custom layout shows. The positive button has no
        // callback, so tapping it dismisses the dialog. The negative label is empty.
        dialogMaker.setValue(null, "닫기", "", null, null,layout);
        dialogMaker.show(activity.getSupportFragmentManager(), "Item Detail Information");

    }
}
