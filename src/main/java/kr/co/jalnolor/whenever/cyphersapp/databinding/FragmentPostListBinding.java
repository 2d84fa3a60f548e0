/*
 * Binds the fragment_post_list layout, a LinearLayout root holding a RelativeLayout loading view
 * and a RecyclerView, to public fields. bind finds the loading view first and the list second, so
 * when both are absent the error names loadingView.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragmentPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain RelativeLayout field, not a nested binding, so its children have to be reached through
   * findViewById on it.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView postListRecyclerView;

  private FragmentPostListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadingView, @NonNull RecyclerView postListRecyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.postListRecyclerView = postListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToRoot is false so that inflate returns
    // the layout root itself, and addView below attaches it only when the flag is set.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.postListRecyclerView;
      RecyclerView postListRecyclerView = rootView.findViewById(id);
      if (postListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // never hides a missing-view error.
      return new FragmentPostListBinding((LinearLayout) rootView, loadingView, postListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
