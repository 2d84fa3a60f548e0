/*
 * Binds PlayerLogActivity's views and click handlers to a view tree, and releases them again. The
 * constructor looks up each required view and stores seven of them in the activity's fields. It
 * wires six clickable views to activity methods through debouncing listeners, keeping those six
 * views in its own fields. unbind reverses this: it clears the activity's fields, removes each
 * listener and forgets the views, and may run only once per binding.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PlayerLogActivity_ViewBinding implements Unbinder {
  private PlayerLogActivity target;

  private View view7f0900a7;

  private View view7f0900dd;

  private View view7f0900df;

  private View view7f0900e1;

  private View view7f0900e3;

  private View view7f0900e4;

  @UiThread
  public PlayerLogActivity_ViewBinding(PlayerLogActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerLogActivity_ViewBinding(final PlayerLogActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same view can be stored in the activity where needed
    // and also kept here for unbinding.
    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.loadingWrapper = Utils.findRequiredView(source, R.id.pLog_loadingWrapper, "field 'loadingWrapper'");
    target.dummyView = Utils.findRequiredView(source, R.id.pLog_dummyView, "field 'dummyView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.pLog_scroller, "field 'scrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pLog_tabLayout, "field 'tabLayout'", TabLayout.class);
    // The message names both the field and the method, since this one view is stored as
    // moreLoadButton and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.pLog_moreLoadButton, "field 'moreLoadButton' and method 'requestMoreLoad'");
    target.moreLoadButton = Utils.castView(view, R.id.pLog_moreLoadButton, "field 'moreLoadButton'", TextView.class);
    view7f0900a7 = view;
    // DebouncingOnClickListener ignores clicks that arrive shortly after one it has just handled,
    // so a fast double tap calls requestMoreLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestMoreLoad();
      }
    });
    target.toolBox = Utils.findRequiredViewAsType(source, R.id.pLog_toolBox, "field 'toolBox'", BoomMenuButton.class);
    // The three help views all call openMostReportActivity and pass the clicked view, so that
    // method can tell them apart by the view it receives; none of these three is stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.pLog_manyPlayHelp, "method 'openMostReportActivity'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMostReportActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pLog_mostPositionHelp, "method 'openMostReportActivity'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMostReportActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pLog_highWinRateHelp, "method 'openMostReportActivity'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMostReportActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pLog_searchRankBtn, "method 'searchRanking'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.pLog_filterBtn, "method 'onClickFilterBtn'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and cleared first, so a second unbind sees null and throws instead of
    // running on already cleared fields.
    PlayerLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.loadingWrapper = null;
    target.dummyView = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.moreLoadButton = null;
    target.toolBox = null;

    // Listeners are removed because each one captures the activity; leaving them set would keep it
    // reachable through these views after unbind.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
