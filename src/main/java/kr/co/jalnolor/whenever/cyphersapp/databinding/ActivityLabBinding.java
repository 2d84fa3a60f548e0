/*
 * Holds only the root LinearLayout of the activity_lab layout; both inflate overloads end in bind,
 * and getRoot returns that root.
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

public final class ActivityLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with a null parent and false, so the root is inflated
    // standalone and addView is skipped.
    View root = inflater.inflate(R.layout.activity_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabBinding bind(@NonNull View rootView) {
    // With no child views to find, the only checks are this null test and the LinearLayout cast
    // below, which throws ClassCastException on any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLabBinding((LinearLayout) rootView);
  }
}
