/*
 * Binds the frag_rank layout, a LinearLayout root holding a RecyclerView, a SwipeRefreshLayout, a
 * BoomMenuButton and an included loading layout. bind resolves these in order. For the included
 * layout it hands the found view to IncludeLoadingBinding.bind, so this binding holds a second
 * binding instead of a raw view.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot() is the included RelativeLayout, and its
   * loadingText is reached through it.
   */
  @NonNull
  public final IncludeLoadingBinding rankLoadingWrapper;

  @NonNull
  public final RecyclerView rankRankList;

  @NonNull
  public final SwipeRefreshLayout rankRankListWrapper;

  @NonNull
  public final BoomMenuButton rankToolBox;

  private FragRankBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLoadingBinding rankLoadingWrapper, @NonNull RecyclerView rankRankList,
      @NonNull SwipeRefreshLayout rankRankListWrapper, @NonNull BoomMenuButton rankToolBox) {
    this.rootView = rootView;
    this.rankLoadingWrapper = rankLoadingWrapper;
    this.rankRankList = rankRankList;
    this.rankRankListWrapper = rankRankListWrapper;
    this.rankToolBox = rankToolBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rank_loadingWrapper;
      // Looked up as a plain View because only the nested bind needs a specific type.
      View rankLoadingWrapper = rootView.findViewById(id);
      if (rankLoadingWrapper == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If the included layout lacks loadingText,
      // IncludeLoadingBinding throws naming loadingText, and rank_rankList is never searched. An
      // included root that is not a RelativeLayout throws ClassCastException here.
      IncludeLoadingBinding binding_rankLoadingWrapper = IncludeLoadingBinding.bind(rankLoadingWrapper);

      id = R.id.rank_rankList;
      RecyclerView rankRankList = rootView.findViewById(id);
      if (rankRankList == null) {
        break missingId;
      }

      id = R.id.rank_rankListWrapper;
      SwipeRefreshLayout rankRankListWrapper = rootView.findViewById(id);
      if (rankRankListWrapper == null) {
        break missingId;
      }

      id = R.id.rank_toolBox;
      BoomMenuButton rankToolBox = rootView.findViewById(id);
      if (rankToolBox == null) {
        break missingId;
      }

      // All four members were found. binding_rankLoadingWrapper is passed in place of the raw
      // included view.
      return new FragRankBinding((LinearLayout) rootView, binding_rankLoadingWrapper, rankRankList,
          rankRankListWrapper, rankToolBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
