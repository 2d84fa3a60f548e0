/*
 * Sets MatchupActivity's title field from the layout's nav_title view and clears it on unbind; the
 * lookup throws if the view is missing or is not a TextView, and a second unbind throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class MatchupActivity_ViewBinding implements Unbinder {
  private MatchupActivity target;

  @UiThread
  public MatchupActivity_ViewBinding(MatchupActivity target) {
    // Uses the decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchupActivity_ViewBinding(MatchupActivity target, View source) {
    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
  }
}
