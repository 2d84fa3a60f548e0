/*
 * Binds the activity_cypher_matchup layout without looking up any child views. The root is cast to
 * LinearLayout and stored twice, as the private root and as the public settingRoot, so both name
 * the same view object.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingRoot;

  private ActivityCypherMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingRoot) {
    this.rootView = rootView;
    this.settingRoot = settingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_cypher_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherMatchupBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just rootView, not a
    // missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done, so getRoot() == settingRoot for every binding this method returns;
    // a non-LinearLayout root throws ClassCastException here.
    LinearLayout settingRoot = (LinearLayout) rootView;

    return new ActivityCypherMatchupBinding((LinearLayout) rootView, settingRoot);
  }
}
