/*
 * Looks up the filter field and the flexbox container of a CypherListFragment under source and
 * stores them in its fields. unbind nulls both, and a second unbind throws IllegalStateException.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class CypherListFragment_ViewBinding implements Unbinder {
  private CypherListFragment target;

  public CypherListFragment_ViewBinding(CypherListFragment target, View source) {
    this.target = target;

    target.filterView = Utils.findRequiredViewAsType(source, R.id.cypherList_filter, "field 'filterView'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.cypherList_wrapper, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    CypherListFragment target = this.target;
    // Guards against a repeated unbind; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.flexboxLayout = null;
  }
}
