/*
 * Binds a CypherRankerFragment to its layout. The constructor stores five required views in the
 * fragment and routes clicks on the settings button to onClickSettingBtn through a debouncing
 * listener. unbind nulls those fields, removes the button's listener, and throws if it is called a
 * second time.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class CypherRankerFragment_ViewBinding implements Unbinder {
  private CypherRankerFragment target;

  /**
   * Holds the settings button only so unbind can detach its listener; the fragment has no field
   * for it.
   */
  private View view7f0800ff;

  public CypherRankerFragment_ViewBinding(final CypherRankerFragment target, View source) {
    this.target = target;

    View view;
    target.rankerListView = Utils.findRequiredViewAsType(source, R.id.characterRanker_ranking, "field 'rankerListView'", ListView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.characterRanker_msg, "field 'msgView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.characterRanker_loading, "field 'loadingView'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.characterRankerTypeSpinner, "field 'spinner'", Spinner.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.characterRanker_title, "field 'titleView'", TextView.class);
    // The button is fetched as a plain View, because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.characterRankerSettingBtn, "method 'onClickSettingBtn'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingBtn();
      }
    });
  }

  @Override
  public void unbind() {
    CypherRankerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankerListView = null;
    target.msgView = null;
    target.loadingView = null;
    target.spinner = null;
    target.titleView = null;

    // The listener is removed before the reference is dropped, so the button can no longer reach
    // the fragment.
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
  }
}
