/*
 * Connects PositionAttributeListActivity's eight annotated fields to views in a layout: the title,
 * five category RecyclerViews, the loading overlay and the tool menu button. The constructor
 * assigns them all, and unbind, allowed once, sets them back to null so the activity no longer
 * holds the views.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PositionAttributeListActivity_ViewBinding implements Unbinder {
  private PositionAttributeListActivity target;

  @UiThread
  public PositionAttributeListActivity_ViewBinding(PositionAttributeListActivity target) {
    // Looks views up under the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionAttributeListActivity_ViewBinding(PositionAttributeListActivity target, View source) {
    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    // The five lists are bound by separate ids; initAttributeList needs all of them non-null,
    // which these required lookups ensure or else throw.
    target.attrList_all = Utils.findRequiredViewAsType(source, R.id.pAttr_list_all, "field 'attrList_all'", RecyclerView.class);
    target.attrList_assassin = Utils.findRequiredViewAsType(source, R.id.pAttr_list_assassin, "field 'attrList_assassin'", RecyclerView.class);
    target.attrList_ad = Utils.findRequiredViewAsType(source, R.id.pAttr_list_ad, "field 'attrList_ad'", RecyclerView.class);
    target.attrList_tanker = Utils.findRequiredViewAsType(source, R.id.pAttr_list_tanker, "field 'attrList_tanker'", RecyclerView.class);
    target.attrList_supporter = Utils.findRequiredViewAsType(source, R.id.pAttr_list_supporter, "field 'attrList_supporter'", RecyclerView.class);
    target.loadingWrapper = Utils.findRequiredViewAsType(source, R.id.pAttr_loading, "field 'loadingWrapper'", ViewGroup.class);
    target.toolBox = Utils.findRequiredViewAsType(source, R.id.pAttr_toolBox, "field 'toolBox'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionAttributeListActivity target = this.target;
    // A binding can be released only once; target is cleared before the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.attrList_all = null;
    target.attrList_assassin = null;
    target.attrList_ad = null;
    target.attrList_tanker = null;
    target.attrList_supporter = null;
    target.loadingWrapper = null;
    target.toolBox = null;
  }
}
