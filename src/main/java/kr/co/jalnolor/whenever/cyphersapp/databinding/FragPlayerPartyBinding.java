/*
 * Binds the frag_player_party layout, a LinearLayout root holding a ListView and a message
 * TextView. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * resolves the list, then the message view, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragPlayerPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a framework ListView, not a RecyclerView, so it takes a ListAdapter.
   */
  @NonNull
  public final ListView partySummaryList;

  @NonNull
  public final TextView partySummaryMsg;

  private FragPlayerPartyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView partySummaryList, @NonNull TextView partySummaryMsg) {
    this.rootView = rootView;
    this.partySummaryList = partySummaryList;
    this.partySummaryMsg = partySummaryMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlayerPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlayerPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; a parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.frag_player_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlayerPartyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If this list is missing, the error message names partySummary_list and the message view
      // is never looked up.
      id = R.id.partySummary_list;
      ListView partySummaryList = rootView.findViewById(id);
      if (partySummaryList == null) {
        break missingId;
      }

      id = R.id.partySummary_msg;
      TextView partySummaryMsg = rootView.findViewById(id);
      if (partySummaryMsg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragPlayerPartyBinding((LinearLayout) rootView, partySummaryList, partySummaryMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
