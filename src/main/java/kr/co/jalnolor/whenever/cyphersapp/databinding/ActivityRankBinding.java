/*
 * Binds the activity_rank layout, whose LinearLayout root is itself exposed as a field, plus one
 * FrameLayout child used as a container. bind takes the root as activityRankRoot, looks up the one
 * child by id, and either returns a binding or throws with the missing id's name.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root itself into this field
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout activityRankRoot;

  @NonNull
  public final FrameLayout rankFragmentWrapper;

  private ActivityRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRankRoot, @NonNull FrameLayout rankFragmentWrapper) {
    this.rootView = rootView;
    this.activityRankRoot = activityRankRoot;
    this.rankFragmentWrapper = rankFragmentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params; attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    LinearLayout activityRankRoot = (LinearLayout) rootView;

    // The root was cast above, before any lookup, so a root of the wrong type fails with
    // ClassCastException before a missing rank_fragmentWrapper can be reported.
    int id;
    missingId: {
      id = R.id.rank_fragmentWrapper;
      FrameLayout rankFragmentWrapper = rootView.findViewById(id);
      if (rankFragmentWrapper == null) {
        break missingId;
      }

      return new ActivityRankBinding((LinearLayout) rootView, activityRankRoot, rankFragmentWrapper
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
