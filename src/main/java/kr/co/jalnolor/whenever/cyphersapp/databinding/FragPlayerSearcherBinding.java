/*
 * Binds the frag_player_searcher layout to public fields: a LinearLayout root with an EditText and
 * an ImageView. Inflation passes the root to bind, which checks the text field before the image.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragPlayerSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a plain TextView under dSearch_inputNickname makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final EditText dSearchInputNickname;

  @NonNull
  public final ImageView dSearchSearch;

  private FragPlayerSearcherBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dSearchInputNickname, @NonNull ImageView dSearchSearch) {
    this.rootView = rootView;
    this.dSearchInputNickname = dSearchInputNickname;
    this.dSearchSearch = dSearchSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlayerSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached. The caller
    // has to add getRoot() to a hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlayerSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_player_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlayerSearcherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.dSearch_inputNickname;
      EditText dSearchInputNickname = rootView.findViewById(id);
      if (dSearchInputNickname == null) {
        break missingId;
      }

      id = R.id.dSearch_search;
      ImageView dSearchSearch = rootView.findViewById(id);
      if (dSearchSearch == null) {
        break missingId;
      }

      return new FragPlayerSearcherBinding((LinearLayout) rootView, dSearchInputNickname,
          dSearchSearch);
    }
    // id holds the lookup that failed; for example, it is R.id.dSearch_search when only the image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
