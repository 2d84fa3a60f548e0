/*
 * Wires a CompareValueFragment's two bar views and their two labels to the inflated layout by ID,
 * and clears them again on unbind. The bars are fetched as plain Views and the labels as
 * TextViews. Any missing or wrongly typed view throws with the field's name. unbind drops the
 * target first, so a second call throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class CompareValueFragment_ViewBinding implements Unbinder {
  private CompareValueFragment target;

  public CompareValueFragment_ViewBinding(CompareValueFragment target, View source) {
    this.target = target;

    target.representView = Utils.findRequiredView(source, R.id.compareValue_represent, "field 'representView'");
    target.representTextView = Utils.findRequiredViewAsType(source, R.id.compareValue_representText, "field 'representTextView'", TextView.class);
    target.secondaryView = Utils.findRequiredView(source, R.id.compareValue_secondary, "field 'secondaryView'");
    target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.compareValue_secondaryText, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CompareValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.representView = null;
    target.representTextView = null;
    target.secondaryView = null;
    target.secondaryTextView = null;
  }
}
