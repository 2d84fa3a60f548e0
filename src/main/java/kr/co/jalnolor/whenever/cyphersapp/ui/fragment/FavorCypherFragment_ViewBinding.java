/*
 * Finds the favourites fragment's flexbox wrapper and empty-message text by id and stores them in
 * its fields; unbind nulls both and throws IllegalStateException if called again after target was
 * cleared.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class FavorCypherFragment_ViewBinding implements Unbinder {
  private FavorCypherFragment target;

  public FavorCypherFragment_ViewBinding(FavorCypherFragment target, View source) {
    this.target = target;

    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.favorCypher_wrapper, "field 'flexboxLayout'", FlexboxLayout.class);
    target.emptyMsgView = Utils.findRequiredViewAsType(source, R.id.favorCypher_emptyMsg, "field 'emptyMsgView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavorCypherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, so renderFavorCyphers must not run until the next
    // bind.
    target.flexboxLayout = null;
    target.emptyMsgView = null;
  }
}
