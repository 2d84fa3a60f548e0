/*
 * Connects NavFragment's title view and its four click handlers to views found by id in the
 * inflated layout, each handler running through ButterKnife's debouncing listener, which filters
 * rapid repeated clicks. The clicked views are kept in fields only so that unbind can detach their
 * listeners. unbind clears its target first, so any later call throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class NavFragment_ViewBinding implements Unbinder {
  private NavFragment target;

  private View bugReportView;

  private View shareView;

  private View settingView;

  private View backView;

  @UiThread
  public NavFragment_ViewBinding(final NavFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the
    // description string when an id is absent, so a layout missing any of these views fails at
    // bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_bugReport, "method 'bugReport'");
    bugReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bugReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_setting, "method 'setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_backBtn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views; removing each listener stops a late click from
    // reaching the fragment after its view is gone.
    this.target = null;

    target.titleView = null;

    bugReportView.setOnClickListener(null);
    bugReportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
