/*
 * Shows every character as a thumbnail in a wrapping flexbox, narrows the set as the user types in
 * the filter box, and passes the tapped character to a Listener. Character data is read from the
 * shared Characters.holder. Whenever Characters.isReleased() is true, the view build and
 * setListener restart from the splash activity instead of rendering. onCreateView binds the views
 * and draws the full list, and setListener draws it again. setListener uses the bound flexbox, so
 * it must be called after onCreateView.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class CypherListFragment extends Fragment {
  /**
   * Receives the character whose thumbnail was tapped. With no listener set, taps do nothing.
   */
  public interface Listener {
    void onSelectCypher(Characters.Content character);
  }

  @BindView(R.id.cypherList_filter) EditText filterView;
  @BindView(R.id.cypherList_wrapper) FlexboxLayout flexboxLayout;

  private Unbinder unbinder;
  private Listener listener;

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.frag_cypher_list, container, false);
    unbinder = ButterKnife.bind(this, root);

    if (Characters.isReleased()) {
      Common.restartFromSplashActivity(getContext());
    } else {
      renderCypherList(Characters.holder.characters);
    }

    filterView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Once the data is released, typing leaves the current thumbnails in place instead of
        // restarting.
        if (Characters.isReleased()) return;

        final String text = editable.toString();
        final List<Characters.Content> cyphers = Characters.holder.characters;

        // Clearing the box restores the complete list.
        if (text.isEmpty()) {
          renderCypherList(cyphers);

        } else {
          List<Characters.Content> filteredCyphers = new ArrayList<>();

          for (Characters.Content cypher : cyphers) {
            // A character is kept when its English or Korean name contains the text, or when the
            // initials of its Korean name contain the initials of the text. String.contains is
            // case-sensitive, so "Ab" matches an English name "Abyss" but not "abyss" on the
            // English check.
            String inputInitials = Common.getInitialSounds(text);
            String cypherInitials = Common.getInitialSounds(cypher.nameKR);
            boolean matchEN = cypher.nameEN.contains(text);
            boolean matchKR = cypher.nameKR.contains(text);
            boolean matchInitials = cypherInitials.contains(inputInitials);

            if (matchEN || matchKR || matchInitials) {
              filteredCyphers.add(cypher);
            }
          }

          renderCypherList(filteredCyphers);
        }
      }
    });

    return root;
  }

  public void setListener(Listener listener) {
    this.listener = listener;

    if (Characters.isReleased()) {
      Common.restartFromSplashActivity(getContext());
    } else {
      renderCypherList(Characters.holder.characters);
    }
  }

  /**
   * Rebuilds the container from scratch on every call, so each filter change replaces all
   * thumbnails. Every image shares one LayoutParams: a 48dp square with a 2dp margin on each side,
   * cast to int pixels.
   */
  private void renderCypherList(List<Characters.Content> cyphers) {
    flexboxLayout.removeAllViews();

    // 이미지 뷰 생성
    List<ImageView> views = new ArrayList<>();
    final int SIZE = (int) ViewUtil.convertDpToPixel(48f, getContext());
    final int MARGIN = (int) ViewUtil.convertDpToPixel(2f, getContext());
    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(SIZE, SIZE);
    params.leftMargin = MARGIN;
    params.rightMargin = MARGIN;
    params.topMargin = MARGIN;
    params.bottomMargin = MARGIN;

    for (Characters.Content cypher : cyphers) {
      ImageView image = new ImageView(getContext());
      image.setLayoutParams(params);
      // The listener is read when the tap happens, not when the view is built, so one set later
      // still receives taps.
      image.setOnClickListener(v -> {
        if (listener != null) listener.onSelectCypher(cypher);
      });
      // Glide fetches the thumbnail asynchronously from the URL that ImageLink builds from the
      // English name. Images fill in after the views are laid out.
      Glide.with(getContext())
          .asBitmap()
          .load(ImageLink.getThumbnail_text(cypher.nameEN))
          .into(image);
      views.add(image);
    }

    // 뷰 추가
    for (ImageView image : views) {
      flexboxLayout.addView(image);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bindings made in onCreateView; filterView and flexboxLayout are null after
    // this.
    unbinder.unbind();
  }
}
