/*
 * Wraps the activity_cypher_synergy layout root in a binding that holds no child views. bind only
 * checks for null and casts the root to LinearLayout, so any LinearLayout root binds successfully.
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

public final class ActivityCypherSynergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCypherSynergyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherSynergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherSynergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards only if attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_cypher_synergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherSynergyBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is rootView; a non-LinearLayout root instead
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCypherSynergyBinding((LinearLayout) rootView);
  }
}
