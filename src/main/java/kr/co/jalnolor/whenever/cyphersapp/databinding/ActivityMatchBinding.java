/*
 * Binds the activity_match layout, exposing two ad TemplateViews, winner and loser RecyclerViews,
 * three ListViews, a save button, the scroller, a BoomMenuButton and the included loading view.
 * bind resolves all eleven IDs in a fixed order and builds the instance only when each one is
 * found. The inflate overloads inflate the layout and delegate to bind. The loading include is
 * stored as an IncludeLoadingBinding made from the found view rather than as a plain View.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView gameDetailAd1;

  @NonNull
  public final TemplateView gameDetailAd2;

  /**
   * Not a View: bind wraps the found include root with IncludeLoadingBinding.bind and stores the
   * result here.
   */
  @NonNull
  public final IncludeLoadingBinding gameDetailLoadingWrapper;

  @NonNull
  public final ListView gameDetailLoserReport;

  @NonNull
  public final RecyclerView gameDetailLosers;

  @NonNull
  public final ListView gameDetailReportList;

  @NonNull
  public final MaterialRippleLayout gameDetailSaveBtn;

  @NonNull
  public final NestedScrollView gameDetailScroller;

  @NonNull
  public final BoomMenuButton gameDetailToolBox;

  @NonNull
  public final ListView gameDetailWinnerReport;

  @NonNull
  public final RecyclerView gameDetailWinners;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityMatchBinding(@NonNull LinearLayout rootView, @NonNull TemplateView gameDetailAd1,
      @NonNull TemplateView gameDetailAd2, @NonNull IncludeLoadingBinding gameDetailLoadingWrapper,
      @NonNull ListView gameDetailLoserReport, @NonNull RecyclerView gameDetailLosers,
      @NonNull ListView gameDetailReportList,
      @NonNull MaterialRippleLayout gameDetailSaveBtn, @NonNull NestedScrollView gameDetailScroller,
      @NonNull BoomMenuButton gameDetailToolBox, @NonNull ListView gameDetailWinnerReport,
      @NonNull RecyclerView gameDetailWinners) {
    this.rootView = rootView;
    this.gameDetailAd1 = gameDetailAd1;
    this.gameDetailAd2 = gameDetailAd2;
    this.gameDetailLoadingWrapper = gameDetailLoadingWrapper;
    this.gameDetailLoserReport = gameDetailLoserReport;
    this.gameDetailLosers = gameDetailLosers;
    this.gameDetailReportList = gameDetailReportList;
    this.gameDetailSaveBtn = gameDetailSaveBtn;
    this.gameDetailScroller = gameDetailScroller;
    this.gameDetailToolBox = gameDetailToolBox;
    this.gameDetailWinnerReport = gameDetailWinnerReport;
    this.gameDetailWinners = gameDetailWinners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attaching happens in the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the first
    // view that was not found. For example, with gameDetail_losers absent, the ad, loading and
    // loser-report lookups pass, and id becomes R.id.gameDetail_losers. Later views such as
    // gameDetail_winners are then never checked.
    missingId: {
      id = R.id.gameDetail_ad1;
      TemplateView gameDetailAd1 = rootView.findViewById(id);
      if (gameDetailAd1 == null) {
        break missingId;
      }

      id = R.id.gameDetail_ad2;
      TemplateView gameDetailAd2 = rootView.findViewById(id);
      if (gameDetailAd2 == null) {
        break missingId;
      }

      id = R.id.gameDetail_loadingWrapper;
      View gameDetailLoadingWrapper = rootView.findViewById(id);
      if (gameDetailLoadingWrapper == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, ahead of the remaining lookups.
      IncludeLoadingBinding binding_gameDetailLoadingWrapper = IncludeLoadingBinding.bind(gameDetailLoadingWrapper);

      id = R.id.gameDetail_loserReport;
      ListView gameDetailLoserReport = rootView.findViewById(id);
      if (gameDetailLoserReport == null) {
        break missingId;
      }

      id = R.id.gameDetail_losers;
      RecyclerView gameDetailLosers = rootView.findViewById(id);
      if (gameDetailLosers == null) {
        break missingId;
      }

      id = R.id.gameDetail_reportList;
      ListView gameDetailReportList = rootView.findViewById(id);
      if (gameDetailReportList == null) {
        break missingId;
      }

      id = R.id.gameDetail_saveBtn;
      MaterialRippleLayout gameDetailSaveBtn = rootView.findViewById(id);
      if (gameDetailSaveBtn == null) {
        break missingId;
      }

      id = R.id.gameDetail_scroller;
      NestedScrollView gameDetailScroller = rootView.findViewById(id);
      if (gameDetailScroller == null) {
        break missingId;
      }

      id = R.id.gameDetail_toolBox;
      BoomMenuButton gameDetailToolBox = rootView.findViewById(id);
      if (gameDetailToolBox == null) {
        break missingId;
      }

      id = R.id.gameDetail_winnerReport;
      ListView gameDetailWinnerReport = rootView.findViewById(id);
      if (gameDetailWinnerReport == null) {
        break missingId;
      }

      id = R.id.gameDetail_winners;
      RecyclerView gameDetailWinners = rootView.findViewById(id);
      if (gameDetailWinners == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than with the missing-ID message.
      return new ActivityMatchBinding((LinearLayout) rootView, gameDetailAd1, gameDetailAd2,
          binding_gameDetailLoadingWrapper, gameDetailLoserReport, gameDetailLosers,
          gameDetailReportList, gameDetailSaveBtn, gameDetailScroller, gameDetailToolBox,
          gameDetailWinnerReport, gameDetailWinners);
    }
    // Reached only through a break. The exception text appends the resource name of the missing ID
    // to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
