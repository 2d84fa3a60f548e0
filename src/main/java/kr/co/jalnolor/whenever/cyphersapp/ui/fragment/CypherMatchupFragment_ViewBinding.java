/*
 * Looks up the matchup ListView, message text and progress bar of a CypherMatchupFragment under
 * source, each required and of the stated type. unbind nulls those fields and then this object's
 * reference. A second call throws IllegalStateException because the target is already null.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class CypherMatchupFragment_ViewBinding implements Unbinder {
  private CypherMatchupFragment target;

  public CypherMatchupFragment_ViewBinding(CypherMatchupFragment target, View source) {
    this.target = target;

    target.matchupListView = Utils.findRequiredViewAsType(source, R.id.matchupOverview_list, "field 'matchupListView'", ListView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.matchupOverview_msg, "field 'msgView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.matchupOverview_loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CypherMatchupFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchupListView = null;
    target.msgView = null;
    target.loading = null;
  }
}
