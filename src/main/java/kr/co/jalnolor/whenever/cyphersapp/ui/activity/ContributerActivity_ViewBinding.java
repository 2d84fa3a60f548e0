/*
 * Assigns ContributerActivity's title and list views from its layout and clears them again in
 * unbind; no click handlers are involved.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class ContributerActivity_ViewBinding implements Unbinder {
  private ContributerActivity target;

  public ContributerActivity_ViewBinding(ContributerActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ContributerActivity_ViewBinding(ContributerActivity target, View source) {
    this.target = target;

    // These are required lookups, so a missing view or a wrong type fails immediately instead of
    // leaving a null field.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.contributerListView = Utils.findRequiredViewAsType(source, R.id.contributer_list, "field 'contributerListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContributerActivity target = this.target;
    // Unbinding twice throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.contributerListView = null;
  }
}
