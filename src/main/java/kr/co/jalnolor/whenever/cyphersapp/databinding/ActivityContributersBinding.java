/*
 * Binds the contributers layout. inflate builds it from R.layout.activity_contributers, and bind
 * checks that its root contains the RecyclerView with ID contributer_list. The resulting binding
 * keeps the root and that list in final fields for callers to read.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityContributersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contributerList;

  private ActivityContributersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contributerList) {
    this.rootView = rootView;
    this.contributerList = contributerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contributers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is absent, control leaves the block and the exception reports this ID by its
      // resource name.
      id = R.id.contributer_list;
      RecyclerView contributerList = rootView.findViewById(id);
      if (contributerList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new ActivityContributersBinding((LinearLayout) rootView, contributerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
