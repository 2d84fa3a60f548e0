/*
 * Looks up the synergy fragment's list, message text and progress bar from an inflated view and
 * writes them into its fields, then nulls those fields on unbind. The ids are the matchupOverview
 * ones, so the layout given as source has to contain all three. A second unbind throws
 * IllegalStateException because target is already null.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class CypherSynergyFragment_ViewBinding implements Unbinder {
  private CypherSynergyFragment target;

  public CypherSynergyFragment_ViewBinding(CypherSynergyFragment target, View source) {
    this.target = target;

    target.synergyListView = Utils.findRequiredViewAsType(source, R.id.matchupOverview_list, "field 'synergyListView'", ListView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.matchupOverview_msg, "field 'msgView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.matchupOverview_loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CypherSynergyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.synergyListView = null;
    target.msgView = null;
    target.loading = null;
  }
}
