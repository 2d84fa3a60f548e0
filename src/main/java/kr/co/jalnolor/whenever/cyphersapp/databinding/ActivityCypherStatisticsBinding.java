/*
 * Binds the activity_cypher_statistics layout, whose root is a FrameLayout rather than the
 * LinearLayout used by the other bindings shown. bind finds a content wrapper, a loading area, a
 * ViewPager, a tab layout and a BoomMenuButton in that order, and throws naming the first absent
 * one. The loading area is wrapped in an IncludeLoadingBinding, so callers reach its views through
 * that nested binding instead of a raw view.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityCypherStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout statisticsContentWrapper;

  @NonNull
  public final IncludeLoadingBinding statisticsLoadingWrapper;

  @NonNull
  public final ViewPager statisticsPager;

  @NonNull
  public final TabLayout statisticsTabLayout;

  @NonNull
  public final BoomMenuButton statisticsToolBox;

  private ActivityCypherStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout statisticsContentWrapper,
      @NonNull IncludeLoadingBinding statisticsLoadingWrapper,
      @NonNull ViewPager statisticsPager, @NonNull TabLayout statisticsTabLayout,
      @NonNull BoomMenuButton statisticsToolBox) {
    this.rootView = rootView;
    this.statisticsContentWrapper = statisticsContentWrapper;
    this.statisticsLoadingWrapper = statisticsLoadingWrapper;
    this.statisticsPager = statisticsPager;
    this.statisticsTabLayout = statisticsTabLayout;
    this.statisticsToolBox = statisticsToolBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_cypher_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypherStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statistics_contentWrapper;
      RelativeLayout statisticsContentWrapper = rootView.findViewById(id);
      if (statisticsContentWrapper == null) {
        break missingId;
      }

      id = R.id.statistics_loadingWrapper;
      // Found as a plain View; only its presence is checked before it is wrapped.
      View statisticsLoadingWrapper = rootView.findViewById(id);
      if (statisticsLoadingWrapper == null) {
        break missingId;
      }
      // The nested bind runs here, before the pager, tab and tool box lookups, so it has already
      // run if one of those is missing.
      IncludeLoadingBinding binding_statisticsLoadingWrapper = IncludeLoadingBinding.bind(statisticsLoadingWrapper);

      // Each remaining lookup follows the same pattern: a null result breaks out with id set to
      // the view being sought.
      id = R.id.statistics_pager;
      ViewPager statisticsPager = rootView.findViewById(id);
      if (statisticsPager == null) {
        break missingId;
      }

      id = R.id.statistics_tabLayout;
      TabLayout statisticsTabLayout = rootView.findViewById(id);
      if (statisticsTabLayout == null) {
        break missingId;
      }

      id = R.id.statistics_toolBox;
      BoomMenuButton statisticsToolBox = rootView.findViewById(id);
      if (statisticsToolBox == null) {
        break missingId;
      }

      // This root must be a FrameLayout or the cast throws.
      return new ActivityCypherStatisticsBinding((FrameLayout) rootView, statisticsContentWrapper,
          binding_statisticsLoadingWrapper, statisticsPager, statisticsTabLayout, statisticsToolBox);
    }
    // Turns the failing numeric ID into its resource name for the message, e.g. a name ending in
    // id/statistics_pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
