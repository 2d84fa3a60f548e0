/*
 * Binds the frag_player_info layout to public final fields: a FrameLayout root holding seven
 * TextViews and one ImageView. Both inflate overloads end in bind, which looks each view up by id
 * in a fixed order. The first view not found stops the search, and its id is the one named in the
 * thrown NullPointerException. The fields are final and filled once, so views added or replaced in
 * the tree later are not seen.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pLogClan;

  @NonNull
  public final TextView pLogLevel;

  @NonNull
  public final TextView pLogMostState;

  @NonNull
  public final TextView pLogNickname;

  @NonNull
  public final TextView pLogNormalStatistics;

  @NonNull
  public final TextView pLogRankStatistics;

  /**
   * This is the only ImageView field; every other child field, pLogSearchRankBtn included, is a
   * TextView.
   */
  @NonNull
  public final ImageView pLogRankTier;

  @NonNull
  public final TextView pLogSearchRankBtn;

  private FragPlayerInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView pLogClan,
      @NonNull TextView pLogLevel, @NonNull TextView pLogMostState,
      @NonNull TextView pLogNickname, @NonNull TextView pLogNormalStatistics,
      @NonNull TextView pLogRankStatistics, @NonNull ImageView pLogRankTier,
      @NonNull TextView pLogSearchRankBtn) {
    this.rootView = rootView;
    this.pLogClan = pLogClan;
    this.pLogLevel = pLogLevel;
    this.pLogMostState = pLogMostState;
    this.pLogNickname = pLogNickname;
    this.pLogNormalStatistics = pLogNormalStatistics;
    this.pLogRankStatistics = pLogRankStatistics;
    this.pLogRankTier = pLogRankTier;
    this.pLogSearchRankBtn = pLogSearchRankBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Because attachToRoot is
    // false, inflate returns the layout root itself rather than parent, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.frag_player_info, parent, false);
    // Attaching is done by hand after inflation, which means a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlayerInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.pLog_clan;
      // If the id occurs twice in the layout, findViewById returns only one of the matching views.
      TextView pLogClan = rootView.findViewById(id);
      if (pLogClan == null) {
        break missingId;
      }

      id = R.id.pLog_level;
      TextView pLogLevel = rootView.findViewById(id);
      if (pLogLevel == null) {
        break missingId;
      }

      id = R.id.pLog_mostState;
      TextView pLogMostState = rootView.findViewById(id);
      if (pLogMostState == null) {
        break missingId;
      }

      id = R.id.pLog_nickname;
      TextView pLogNickname = rootView.findViewById(id);
      if (pLogNickname == null) {
        break missingId;
      }

      id = R.id.pLog_normalStatistics;
      TextView pLogNormalStatistics = rootView.findViewById(id);
      if (pLogNormalStatistics == null) {
        break missingId;
      }

      id = R.id.pLog_rankStatistics;
      TextView pLogRankStatistics = rootView.findViewById(id);
      if (pLogRankStatistics == null) {
        break missingId;
      }

      id = R.id.pLog_rankTier;
      ImageView pLogRankTier = rootView.findViewById(id);
      if (pLogRankTier == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eight views were found.
      id = R.id.pLog_searchRankBtn;
      TextView pLogSearchRankBtn = rootView.findViewById(id);
      if (pLogSearchRankBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a FrameLayout therefore
      // throws ClassCastException rather than the missing-view error.
      return new FragPlayerInfoBinding((FrameLayout) rootView, pLogClan, pLogLevel, pLogMostState,
          pLogNickname, pLogNormalStatistics, pLogRankStatistics, pLogRankTier, pLogSearchRankBtn);
    }
    // Reached only through break. At that point id holds the one whose lookup returned null, and
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
