/*
 * Binds the activity_match_kept layout, whose one required child is the keptmatches_list
 * RecyclerView. bind finds it under the root and stores it next to the root LinearLayout that
 * getRoot returns.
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

public final class ActivityMatchKeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView keptmatchesList;

  private ActivityMatchKeptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keptmatchesList) {
    this.rootView = rootView;
    this.keptmatchesList = keptmatchesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchKeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchKeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the parent only supplies layout params
    // unless the flag is true.
    View root = inflater.inflate(R.layout.activity_match_kept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchKeptBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns a binding or breaks with id equal to
    // R.id.keptmatches_list, which the message below then names.
    missingId: {
      id = R.id.keptmatches_list;
      RecyclerView keptmatchesList = rootView.findViewById(id);
      if (keptmatchesList == null) {
        break missingId;
      }

      return new ActivityMatchKeptBinding((LinearLayout) rootView, keptmatchesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
