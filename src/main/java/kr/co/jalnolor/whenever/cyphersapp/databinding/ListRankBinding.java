/*
 * Binds the list_rank layout: inflate creates it, and bind resolves the level, nickname, rank, rp
 * and wrapper views into final fields that callers read. All five views are required. The root
 * must be a LinearLayout because bind casts it. If any of the five ids is absent from the tree,
 * bind throws a NullPointerException instead of returning a half-filled binding.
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

public final class ListRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ranklistLevel;

  @NonNull
  public final TextView ranklistNickname;

  @NonNull
  public final TextView ranklistRank;

  @NonNull
  public final TextView ranklistRp;

  @NonNull
  public final LinearLayout ranklistWrapper;

  private ListRankBinding(@NonNull LinearLayout rootView, @NonNull TextView ranklistLevel,
      @NonNull TextView ranklistNickname, @NonNull TextView ranklistRank,
      @NonNull TextView ranklistRp, @NonNull LinearLayout ranklistWrapper) {
    this.rootView = rootView;
    this.ranklistLevel = ranklistLevel;
    this.ranklistNickname = ranklistNickname;
    this.ranklistRank = ranklistRank;
    this.ranklistRp = ranklistRp;
    this.ranklistWrapper = ranklistWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only lends its layout params. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRankBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the fixed order level, nickname, rank, rp, wrapper, and id is set
    // before each lookup. If both rank and rp are missing, only ranklist_rank is reported.
    missingId: {
      id = R.id.ranklist_level;
      TextView ranklistLevel = rootView.findViewById(id);
      if (ranklistLevel == null) {
        break missingId;
      }

      id = R.id.ranklist_nickname;
      TextView ranklistNickname = rootView.findViewById(id);
      if (ranklistNickname == null) {
        break missingId;
      }

      id = R.id.ranklist_rank;
      TextView ranklistRank = rootView.findViewById(id);
      if (ranklistRank == null) {
        break missingId;
      }

      id = R.id.ranklist_rp;
      TextView ranklistRp = rootView.findViewById(id);
      if (ranklistRp == null) {
        break missingId;
      }

      id = R.id.ranklist_wrapper;
      LinearLayout ranklistWrapper = rootView.findViewById(id);
      if (ranklistWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when all
      // five children were found.
      return new ListRankBinding((LinearLayout) rootView, ranklistLevel, ranklistNickname,
          ranklistRank, ranklistRp, ranklistWrapper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
