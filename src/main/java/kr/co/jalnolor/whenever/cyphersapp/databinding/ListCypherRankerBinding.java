/*
 * Binds the list_cypher_ranker layout, a LinearLayout root with three required text views and no
 * wrapper field. All inflate paths end in bind, which returns the binding once every view is found
 * or throws a NullPointerException naming the first absent ID.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListCypherRankerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cRankerListInfo;

  @NonNull
  public final TextView cRankerListNickname;

  @NonNull
  public final TextView cRankerListRank;

  private ListCypherRankerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cRankerListInfo, @NonNull TextView cRankerListNickname,
      @NonNull TextView cRankerListRank) {
    this.rootView = rootView;
    this.cRankerListInfo = cRankerListInfo;
    this.cRankerListNickname = cRankerListNickname;
    this.cRankerListRank = cRankerListRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherRankerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherRankerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent, which bind needs,
    // and the parent still shapes layout params. A true flag calls addView on the parent, so the
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_cypher_ranker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherRankerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run info, then nickname, then rank. A missing view breaks out with id set to its
      // ID, so only the first absent one is reported.
      id = R.id.cRankerList_info;
      TextView cRankerListInfo = rootView.findViewById(id);
      if (cRankerListInfo == null) {
        break missingId;
      }

      id = R.id.cRankerList_nickname;
      TextView cRankerListNickname = rootView.findViewById(id);
      if (cRankerListNickname == null) {
        break missingId;
      }

      id = R.id.cRankerList_rank;
      TextView cRankerListRank = rootView.findViewById(id);
      if (cRankerListRank == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups pass.
      return new ListCypherRankerBinding((LinearLayout) rootView, cRankerListInfo,
          cRankerListNickname, cRankerListRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
