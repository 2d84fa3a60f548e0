/*
 * Looks up six required views in PlayerReportActivity's layout and assigns them to the activity's
 * fields, then sets those fields back to null on unbind; no click handlers are bound.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class PlayerReportActivity_ViewBinding implements Unbinder {
  private PlayerReportActivity target;

  @UiThread
  public PlayerReportActivity_ViewBinding(PlayerReportActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerReportActivity_ViewBinding(PlayerReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // breaks here when binding rather than later where the field is used.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.most_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.most_msg, "field 'msgTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.most_listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.most_loading, "field 'loadingView'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.most_scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerReportActivity target = this.target;
    // Guards against a second unbind: target is nulled before the fields, so a repeat call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.tabLayout = null;
    target.msgTextView = null;
    target.listView = null;
    target.loadingView = null;
    target.scrollView = null;
  }
}
