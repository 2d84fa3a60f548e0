/*
 * Binds the two views of the frag_cypher_statistics layout, a ListView and a TextView, under a
 * LinearLayout root. inflate builds the tree and calls bind, and bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragCypherStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statList;

  @NonNull
  public final TextView statMsg;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragCypherStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ListView statList,
      @NonNull TextView statMsg) {
    this.rootView = rootView;
    this.statList = statList;
    this.statMsg = statMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always receives the layout root. When attachToParent
   * is true the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static FragCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cypher_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // stat_list is checked before stat_msg, so if both are missing the error names stat_list.
    missingId: {
      id = R.id.stat_list;
      ListView statList = rootView.findViewById(id);
      if (statList == null) {
        break missingId;
      }

      id = R.id.stat_msg;
      TextView statMsg = rootView.findViewById(id);
      if (statMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragCypherStatisticsBinding((LinearLayout) rootView, statList, statMsg);
    }
    // Uses the id from the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
