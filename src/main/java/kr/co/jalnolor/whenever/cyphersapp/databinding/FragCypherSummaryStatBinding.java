/*
 * Binds the views of the frag_cypher_summary_stat layout, whose root is a FrameLayout. The layout
 * holds a loading indicator, an image, two text views, and two pairs of plain views. inflate
 * builds the tree and hands the root to bind. bind searches eight ids in fixed order and either
 * returns a binding with all eight found or throws a NullPointerException that names the first id
 * missing. The binding only holds references; what the views show is set by callers.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragCypherSummaryStatBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar summaryStatLoading;

  @NonNull
  public final ImageView summaryStatMoreStat;

  @NonNull
  public final TextView summaryStatPickRate;

  /**
   * Declared as plain View, so bind accepts any widget with this id, and callers get only View
   * methods on it without casting.
   */
  @NonNull
  public final View summaryStatPickRateProgress;

  /**
   * Also a plain View; only the id keeps it apart from summaryStatPickRateProgress.
   */
  @NonNull
  public final View summaryStatPickRateProgressEntire;

  @NonNull
  public final TextView summaryStatWinRate;

  /**
   * Plain View found by summaryStat_winRateProgress; any widget type with that id binds.
   */
  @NonNull
  public final View summaryStatWinRateProgress;

  @NonNull
  public final View summaryStatWinRateProgressEntire;

  /**
   * Private; each argument has already passed bind's null check.
   */
  private FragCypherSummaryStatBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar summaryStatLoading, @NonNull ImageView summaryStatMoreStat,
      @NonNull TextView summaryStatPickRate, @NonNull View summaryStatPickRateProgress,
      @NonNull View summaryStatPickRateProgressEntire, @NonNull TextView summaryStatWinRate,
      @NonNull View summaryStatWinRateProgress, @NonNull View summaryStatWinRateProgressEntire) {
    this.rootView = rootView;
    this.summaryStatLoading = summaryStatLoading;
    this.summaryStatMoreStat = summaryStatMoreStat;
    this.summaryStatPickRate = summaryStatPickRate;
    this.summaryStatPickRateProgress = summaryStatPickRateProgress;
    this.summaryStatPickRateProgressEntire = summaryStatPickRateProgressEntire;
    this.summaryStatWinRate = summaryStatWinRate;
    this.summaryStatWinRateProgress = summaryStatWinRateProgress;
    this.summaryStatWinRateProgressEntire = summaryStatWinRateProgressEntire;
  }

  /**
   * Typed as FrameLayout to match the layout's root element.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCypherSummaryStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attachToRoot is false. The
   * root is then added to parent only if attachToParent is true, and parent must be non-null in
   * that case.
   */
  @NonNull
  public static FragCypherSummaryStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cypher_summary_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCypherSummaryStatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the error only: the first missing id in this sequence is the one reported.
    // If summaryStat_loading is absent, nothing after it is searched.
    missingId: {
      id = R.id.summaryStat_loading;
      ProgressBar summaryStatLoading = rootView.findViewById(id);
      if (summaryStatLoading == null) {
        break missingId;
      }

      id = R.id.summaryStat_moreStat;
      ImageView summaryStatMoreStat = rootView.findViewById(id);
      if (summaryStatMoreStat == null) {
        break missingId;
      }

      id = R.id.summaryStat_pickRate;
      TextView summaryStatPickRate = rootView.findViewById(id);
      if (summaryStatPickRate == null) {
        break missingId;
      }

      // A plain View lookup, so no cast can fail here; only a null result stops binding.
      id = R.id.summaryStat_pickRateProgress;
      View summaryStatPickRateProgress = rootView.findViewById(id);
      if (summaryStatPickRateProgress == null) {
        break missingId;
      }

      id = R.id.summaryStat_pickRateProgressEntire;
      View summaryStatPickRateProgressEntire = rootView.findViewById(id);
      if (summaryStatPickRateProgressEntire == null) {
        break missingId;
      }

      id = R.id.summaryStat_winRate;
      TextView summaryStatWinRate = rootView.findViewById(id);
      if (summaryStatWinRate == null) {
        break missingId;
      }

      id = R.id.summaryStat_winRateProgress;
      View summaryStatWinRateProgress = rootView.findViewById(id);
      if (summaryStatWinRateProgress == null) {
        break missingId;
      }

      id = R.id.summaryStat_winRateProgressEntire;
      View summaryStatWinRateProgressEntire = rootView.findViewById(id);
      if (summaryStatWinRateProgressEntire == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all eight lookups
      // have succeeded.
      return new FragCypherSummaryStatBinding((FrameLayout) rootView, summaryStatLoading,
          summaryStatMoreStat, summaryStatPickRate, summaryStatPickRateProgress,
          summaryStatPickRateProgressEntire, summaryStatWinRate, summaryStatWinRateProgress,
          summaryStatWinRateProgressEntire);
    }
    // Reached only through a break with id set to the failed lookup; getResourceName turns that
    // integer into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
