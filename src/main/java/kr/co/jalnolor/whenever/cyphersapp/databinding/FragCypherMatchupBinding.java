/*
 * Binds the frag_cypher_matchup layout, whose root is a LinearLayout, to typed references for a
 * ListView, a ProgressBar and a TextView. Either inflate overload leads to bind, which looks up
 * matchupOverview_list, matchupOverview_loading and matchupOverview_msg in that order. The first
 * null lookup ends the labeled block and triggers a NullPointerException carrying that ID's
 * resource name. A returned binding therefore always holds all three views.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherMatchupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView matchupOverviewList;

  @NonNull
  public final ProgressBar matchupOverviewLoading;

  @NonNull
  public final TextView matchupOverviewMsg;

  private FragCypherMatchupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView matchupOverviewList, @NonNull ProgressBar matchupOverviewLoading,
      @NonNull TextView matchupOverviewMsg) {
    this.rootView = rootView;
    this.matchupOverviewList = matchupOverviewList;
    this.matchupOverviewLoading = matchupOverviewLoading;
    this.matchupOverviewMsg = matchupOverviewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes produce no
    // LayoutParams and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCypherMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cypher_matchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherMatchupBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so on a break id names exactly the view that was not
    // found. If all three views are absent, matchupOverview_list is the one reported.
    missingId: {
      id = R.id.matchupOverview_list;
      ListView matchupOverviewList = rootView.findViewById(id);
      if (matchupOverviewList == null) {
        break missingId;
      }

      id = R.id.matchupOverview_loading;
      ProgressBar matchupOverviewLoading = rootView.findViewById(id);
      if (matchupOverviewLoading == null) {
        break missingId;
      }

      id = R.id.matchupOverview_msg;
      TextView matchupOverviewMsg = rootView.findViewById(id);
      if (matchupOverviewMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragCypherMatchupBinding((LinearLayout) rootView, matchupOverviewList,
          matchupOverviewLoading, matchupOverviewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
