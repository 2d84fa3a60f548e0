/*
 * Assigns PartySummaryActivity's four view fields from the layout and clears them on unbind. Each
 * lookup throws if its id is missing or its view has another type, and names the field in the
 * message.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PartySummaryActivity_ViewBinding implements Unbinder {
  private PartySummaryActivity target;

  @UiThread
  public PartySummaryActivity_ViewBinding(PartySummaryActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartySummaryActivity_ViewBinding(PartySummaryActivity target, View source) {
    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.partySummary_loading, "field 'loadingView'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.partySummary_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.partySummary_msg, "field 'msgTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySummaryActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.loadingView = null;
    target.tabLayout = null;
    target.msgTextView = null;
  }
}
