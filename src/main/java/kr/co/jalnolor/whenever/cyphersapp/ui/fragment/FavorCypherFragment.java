/*
 * Shows the user's favourite characters as a wrapping grid of 48dp thumbnails, or an empty message
 * when there are none. renderFavorCyphers rebuilds the whole grid from FavorCyphers each time: on
 * view creation, on resume and through refresh. A tap goes to the listener set with setListener
 * or, with none set, opens CypherActivity with the English name; a long press asks to remove the
 * character from favourites and redraws the grid.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.FavorCyphers;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

public class FavorCypherFragment extends Fragment {

  @BindView(R.id.favorCypher_wrapper)
  FlexboxLayout flexboxLayout;

  @BindView(R.id.favorCypher_emptyMsg)
  TextView emptyMsgView;

  /**
   * Null means taps open CypherActivity; setListener may be called at any time because the click
   * handler reads this field only when tapped.
   */
  private Listener listener = null;

  public FavorCypherFragment(){}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootLayout = (ViewGroup)inflater.inflate(R.layout.frag_cypher_favor, container, false);
    ButterKnife.bind(this, rootLayout);
    renderFavorCyphers();
    return rootLayout;
  }

  public void setListener(Listener listener){
    this.listener = listener;
  }

  private void renderFavorCyphers(){
    // Cleared first so a repeated render doesn't append a second copy of every thumbnail.
    flexboxLayout.removeAllViews();
    List<Characters.Content> favors = FavorCyphers.getInst(getContext()).getFavors();

    if (favors.isEmpty()){
      emptyMsgView.setVisibility(View.VISIBLE);
      flexboxLayout.setVisibility(View.GONE);
      return;
    }

    emptyMsgView.setVisibility(View.GONE);
    flexboxLayout.setVisibility(View.VISIBLE);

    List<ImageView> views = new ArrayList<>();
    int width =  (int)ViewUtil.convertDpToPixel(48, getContext());
    int margin = (int)ViewUtil.convertDpToPixel(2, getContext());

    // One LayoutParams object with 2dp margins on every side is shared by all thumbnails.
    FlexboxLayout.LayoutParams lp =
        new FlexboxLayout.LayoutParams(width, width);
    lp.leftMargin = margin;
    lp.rightMargin = margin;
    lp.topMargin = margin;
    lp.bottomMargin = margin;

    for (Characters.Content cypher : favors) {
      ImageView imageView = new ImageView(getContext());
      imageView.setLayoutParams(lp);

      imageView.setOnLongClickListener((view) -> {
            DialogMaker dialogMaker = new DialogMaker();
            dialogMaker.setValue(
                cypher.nameKR+"을(를) 즐겨찾기에서 삭제하시겠습니까?", "예",
                    "아니오",
                () -> {
                  // Unmarks the character by its English name, then refresh rebuilds the grid from
                  // FavorCyphers.
                  SharedPreferenceUtils.getInstance(getContext()).setCypherFavorite(cypher.nameEN, false);
                  dialogMaker.dismiss();
                  refresh();
                  Toast.makeText(getContext(),
                              cypher.nameKR+"이(가) "+ "즐겨찾기에서 삭제되었습니다",
                                      Toast.LENGTH_SHORT).show();
                },
                null );
            dialogMaker.show(getActivity().getSupportFragmentManager(), "remove from favor list");
            return true;
          });
      imageView.setOnClickListener((view)->{
        if (listener != null)
          listener.onSelectCypher(cypher);
        else{
          Intent intent = new Intent(getContext(), CypherActivity.class);
          // CypherActivity receives the character under the key "nameEN".
          intent.putExtra("nameEN", cypher.nameEN);
          getActivity().startActivity(intent);
        }
      });
      // Loads the thumbnail variant with text, chosen by the English name.
      Glide.with(getActivity()).asBitmap().load(ImageLink.getThumbnail_text(cypher.nameEN)).into(imageView);
      views.add(imageView);
    }

    for (ImageView view : views)
      flexboxLayout.addView(view);

  }

  public void refresh(){
    renderFavorCyphers();
  }

  public static interface Listener{
    void onSelectCypher(Characters.Content cypher);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rendering again on resume picks up favourites changed while this fragment was away; on first
    // display this runs right after onCreateView, so the grid is built twice.
    renderFavorCyphers();
  }
}
