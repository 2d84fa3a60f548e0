/*
 * Connects PlayerSearcherFragment to its layout: the nickname field goes into inputText, and a tap
 * on the search button calls search(). unbind nulls the field, detaches the click listener and
 * throws if it has already run.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PlayerSearcherFragment_ViewBinding implements Unbinder {
  private PlayerSearcherFragment target;

  /**
   * Held so unbind can remove the listener, which references the fragment.
   */
  private View view7f080139;

  public PlayerSearcherFragment_ViewBinding(final PlayerSearcherFragment target, View source) {
    this.target = target;

    target.inputText = Utils.findRequiredViewAsType(source, R.id.dSearch_inputNickname, "field 'inputText'", EditText.class);
    view7f080139 = Utils.findRequiredView(source, R.id.dSearch_search, "method 'search'");
    // The debouncing listener drops extra taps that come before the previous one is handled, which
    // avoids duplicate searches.
    view7f080139.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerSearcherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputText = null;

    view7f080139.setOnClickListener(null);
    view7f080139 = null;
  }
}
