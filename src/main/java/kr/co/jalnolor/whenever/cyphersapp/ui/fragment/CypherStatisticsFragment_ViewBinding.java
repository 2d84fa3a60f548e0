/*
 * Binds the statistics fragment's list and message views from a source view by id and clears them
 * again; unbind works only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class CypherStatisticsFragment_ViewBinding implements Unbinder {
  private CypherStatisticsFragment target;

  public CypherStatisticsFragment_ViewBinding(CypherStatisticsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.stat_list, "field 'listView'", ListView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.stat_msg, "field 'msgView'", TextView.class);
  }

  @Override
  public void unbind() {
    CypherStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call reaches the throw above.
    this.target = null;

    target.listView = null;
    target.msgView = null;
  }
}
