/*
 * Binds PartyLogFragment's message TextView and summary ListView by id, throwing at bind time if
 * either is missing from the layout. unbind nulls its target before clearing the two fields, so
 * calling it again throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class PartyLogFragment_ViewBinding implements Unbinder {
  private PartyLogFragment target;

  @UiThread
  public PartyLogFragment_ViewBinding(PartyLogFragment target, View source) {
    this.target = target;

    // These direct assignments need both fields to be non-private in PartyLogFragment.
    target.msgView = Utils.findRequiredViewAsType(source, R.id.partySummary_msg, "field 'msgView'", TextView.class);
    target.partySummaryListView = Utils.findRequiredViewAsType(source, R.id.partySummary_list, "field 'partySummaryListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgView = null;
    target.partySummaryListView = null;
  }
}
