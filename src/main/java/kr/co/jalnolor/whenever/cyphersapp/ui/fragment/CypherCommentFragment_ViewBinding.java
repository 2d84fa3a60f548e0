/*
 * Binds the target's cypherCommentList field to the RecyclerView with that ID in the inflated
 * layout, throwing if it is missing or not a RecyclerView. unbind nulls the field; clearing the
 * stored target first makes a repeat unbind throw.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class CypherCommentFragment_ViewBinding implements Unbinder {
  private CypherCommentFragment target;

  public CypherCommentFragment_ViewBinding(CypherCommentFragment target, View source) {
    this.target = target;

    target.cypherCommentList = Utils.findRequiredViewAsType(source, R.id.cypherCommentList, "field 'cypherCommentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CypherCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cypherCommentList = null;
  }
}
