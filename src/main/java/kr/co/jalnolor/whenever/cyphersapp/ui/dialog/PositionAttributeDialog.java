/*
 * Shows a detail popup for one position attribute, reusing the item detail layout. An instance
 * built from an attribute id has no data yet, so show() goes through load(). load() displays a
 * progress dialog and runs a PositionAttrLoader via AsyncTaskUtils. On success it stores the
 * result in attr and calls show() again to draw it. An instance built with the data already in
 * hand never sends a request.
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
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.PositionAttrLoader;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;

/**
 * 포지션기여도 상세정보 다이얼로그
 */
public class PositionAttributeDialog {
    /**
     * Set only by the id constructor and read only by load(); with the data constructor it stays
     * null.
     */
    private String attrId;
    /**
     * Cached result. Once set, every later show() draws directly without loading again.
     */
    Open_PositionAttr attr;
    FragmentActivity activity;

    //PositionAttr요청을 위해 attrId를 필요
    public PositionAttributeDialog(FragmentActivity activity, String attrId) {
        this.activity = activity;
        this.attrId = attrId;
    }

    //요청할 것 없이 PositionAttr을 이미 가지고 있으므로 load()작업을 skip
    public PositionAttributeDialog(FragmentActivity activity, Open_PositionAttr attr) {
        this.activity = activity;
        this.attr = attr;
    }

    /**
     * Reached only from show() when attr is null.
     */
    private void load() {
        ProgressDialog dialog = DialogMaker.showProgressDialog(activity, "특성 정보 로딩", "잠시만 기다려주세요");

        //비동기로 PositionAttr정보를 요청, 응답이 오면 정보를 가지고 show()를 수행
        AsyncTaskUtils.startAsyncTask(() ->
                new PositionAttrLoader(activity, attrId, new Loader.UICallback<Open_PositionAttr>() {
                    @Override
                    public void fail(String msg) {
                        dialog.dismiss();
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(Open_PositionAttr data) {
                        dialog.dismiss();
                        // attr must be set before show() is called. Otherwise show() would find it
                        // null and start another load.
                        attr = data;
                        show();
                    }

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

    public void show() {
        //attr정보가 없는 경우에만 로드를 호출
        if(attr == null) {
            load();
            return;
        }

        //포지션/어트리뷰트 상세정보 다이얼로그를 띄운다.
        LayoutInflater inflater = activity.getLayoutInflater();
        // Same dialog_item layout as the item details, so the itemDetail_* ids also hold the
        // attribute's name, icon and text.
        View layout = inflater.inflate(R.layout.dialog_item, null,false);

        //포지션/특성 이름을 박아주기
        TextView name = layout.findViewById(R.id.itemDetail_name);
        // For a position name P and attribute name A, the title reads "(P)" on the first line and
        // "A" on the second.
        name.setText(String.format("(%s)\n%s", attr.positionName, attr.attributeName));

        //특성 이미지도 박아주기
        ImageView image = layout.findViewById(R.id.itemDetail_icon);
        // The icon comes from attr.attributeId, not from the attrId field, so it also works with
        // the data constructor.
        Glide.with(activity).asBitmap().load(ImageLink.getPositionAttributeIcon(attr.attributeId)).into(image);

        //특성 설명도 박아주기
        TextView explain = layout.findViewById(R.id.itemDetail_tooltip);
        explain.setText(attr.explain);

        //닫기 버튼을 표시해서 한번에 닫을 수 있도록 해준다.
        DialogMaker dialog = new DialogMaker();
        dialog.setValue(null,"닫기","",null,null, layout);
        dialog.show(activity.getSupportFragmentManager(), "PositionAttr Detail Information");
    }
}
