/*
 * Attaches PlayerReportSummaryFragment to its summary layout. It finds two container groups and
 * three image-and-comment pairs by id and stores each one in the fragment's field of the same
 * name. unbind nulls the same eight fields, so the fragment must not use them afterward. Calling
 * unbind twice throws IllegalStateException.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class PlayerReportSummaryFragment_ViewBinding implements Unbinder {
  private PlayerReportSummaryFragment target;

  public PlayerReportSummaryFragment_ViewBinding(PlayerReportSummaryFragment target,
      View source) {
    this.target = target;

    // The expected class is checked at lookup. If the layout puts another view type under any of
    // these ids, binding fails here with a message naming the field, not later with a
    // ClassCastException.
    target.mostCypherWrapper = Utils.findRequiredViewAsType(source, R.id.pLog_mostCypherWrapper, "field 'mostCypherWrapper'", ViewGroup.class);
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.pLog_contentWrapper, "field 'contentWrapper'", ViewGroup.class);
    target.manyPlayImage = Utils.findRequiredViewAsType(source, R.id.pLog_manyPlay, "field 'manyPlayImage'", CircleImageView.class);
    target.manyPlayComment = Utils.findRequiredViewAsType(source, R.id.pLog_manyPlayComment, "field 'manyPlayComment'", TextView.class);
    target.highWinRateImage = Utils.findRequiredViewAsType(source, R.id.pLog_highWinRate, "field 'highWinRateImage'", CircleImageView.class);
    target.highWinRateComment = Utils.findRequiredViewAsType(source, R.id.pLog_highWinRateComment, "field 'highWinRateComment'", TextView.class);
    target.mostPositionImage = Utils.findRequiredViewAsType(source, R.id.pLog_mostPosition, "field 'mostPositionImage'", CircleImageView.class);
    target.mostPositionComment = Utils.findRequiredViewAsType(source, R.id.pLog_mostPositionComment, "field 'mostPositionComment'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerReportSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind reaches the null check
    // above and throws.
    this.target = null;

    target.mostCypherWrapper = null;
    target.contentWrapper = null;
    target.manyPlayImage = null;
    target.manyPlayComment = null;
    target.highWinRateImage = null;
    target.highWinRateComment = null;
    target.mostPositionImage = null;
    target.mostPositionComment = null;
  }
}
