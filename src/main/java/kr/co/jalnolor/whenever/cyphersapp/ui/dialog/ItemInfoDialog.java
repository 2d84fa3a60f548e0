/*
 * Shows a detail popup for one item. A progress dialog appears first, then an ItemInfoLoader is
 * started through AsyncTaskUtils. If the request fails, the callback closes the progress dialog
 * and shows a toast. If it succeeds, the callback fills the dialog_item layout with the item's
 * name, icon and tooltip and hands it to a DialogMaker. Nothing is kept between calls to show(),
 * so each call starts a new loader.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_ItemInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.ItemInfoLoader;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;

/**
 * 아이템 상세정보 다이얼로그
 */
public class ItemInfoDialog {
    /**
     * Used twice: as the request key for the loader, and as the argument to ImageLink.getItemIcon.
     * The icon therefore follows the id passed in, not the loaded data.
     */
    String itemId;
    FragmentActivity activity;
    public ItemInfoDialog(FragmentActivity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    /**
     * Every answer of the loader dismisses the progress dialog.
     */
    public void show() {
        //아이템 상세정보를 조회하는 프로그레스바를 표시
        ProgressDialog dialog = DialogMaker.showProgressDialog(activity, "아이템 정보 로딩", "잠시만 기다려주세요");

        //비동기로 아이템 상세정보를 요청, 응답이 오면 다이얼로그 open 로직을 수행한다.
        AsyncTaskUtils.startAsyncTask(() ->
                new ItemInfoLoader(activity, itemId, new Loader.UICallback<Open_ItemInfo>() {
            @Override
            public void fail(String msg) {
                dialog.dismiss();
                // The loader's message is shown unchanged in a short toast, and no detail popup
                // opens.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Open_ItemInfo data) {
                dialog.dismiss();

                //아이템 정보 다이얼로그의 레이아웃을 만든다.
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the layout is attached
                // nowhere until DialogMaker receives it.
                View layout = layoutInflater.inflate(R.layout.dialog_item, null,false);

                //아이템이름을 박아주기
                TextView name = layout.findViewById(R.id.itemDetail_name);
                name.setText(data.itemName);

                //아이템 이미지도 박아주기
                ImageView image = layout.findViewById(R.id.itemDetail_icon);
                // The icon URL is built from the itemId field, not from anything in data.
                Glide.with(activity).asBitmap().load(ImageLink.getItemIcon(itemId)).into(image);

                //아이템 설명도 박아주기
                TextView explain = layout.findViewById(R.id.itemDetail_tooltip);
                explain.setText(data.explainDetail);

                //아이템 티어에 따라 아이템 이름 color 변경
                switch(data.rarityCode) {
                    // rarityCode is compared as a string. For example, "101" gives the common
                    // color and "104" the unique color, while any other code such as "105" falls
                    // to default and turns the name black.
                    case "101":
                        name.setTextColor(activity.getResources().getColor(R.color.common));
                        break;
                    case "102":
                        name.setTextColor(activity.getResources().getColor(R.color.uncommon));
                        break;
                    case "103":
                        name.setTextColor(activity.getResources().getColor(R.color.rare));
                        break;
                    case "104":
                        name.setTextColor(activity.getResources().getColor(R.color.unique));
                        break;
                    default:
                        name.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                }

                //닫기 버튼을 표시해서 한번에 닫을 수 있도록 해준다.
                DialogMaker dialog = new DialogMaker();
                // Only the close label "닫기" and the inflated layout are supplied; the other
                // arguments are null or empty.
                dialog.setValue(null,"닫기","",null,null, layout);
                dialog.show(activity.getSupportFragmentManager(), "Item Detail Information");
            }

            // Unlike fail, this case and invalidUser close the progress dialog without telling the
            // user anything.
            @Override
            public void emptyData() {
                dialog.dismiss();
            }

            @Override
            public void invalidUser() {
                dialog.dismiss();
            }
        }).startLoading()
    );
    }
}
