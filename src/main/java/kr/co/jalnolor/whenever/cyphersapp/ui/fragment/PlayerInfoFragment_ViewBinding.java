/*
 * Fills PlayerInfoFragment's eight view fields from its layout and clears them again. The
 * constructor finds each view by id in the given source view and stores it in the matching field.
 * unbind then nulls those same fields and forgets the target, so it must come after construction
 * and can run only once.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class PlayerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private PlayerInfoFragment target;

  public PlayerInfoFragment_ViewBinding(PlayerInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all eight.
    target.currentStateText = Utils.findRequiredViewAsType(source, R.id.pLog_mostState, "field 'currentStateText'", TextView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.pLog_nickname, "field 'nicknameText'", TextView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.pLog_level, "field 'levelText'", TextView.class);
    target.clanText = Utils.findRequiredViewAsType(source, R.id.pLog_clan, "field 'clanText'", TextView.class);
    target.rankStatistics = Utils.findRequiredViewAsType(source, R.id.pLog_rankStatistics, "field 'rankStatistics'", TextView.class);
    target.rankTier = Utils.findRequiredViewAsType(source, R.id.pLog_rankTier, "field 'rankTier'", ImageView.class);
    target.normalStatistics = Utils.findRequiredViewAsType(source, R.id.pLog_normalStatistics, "field 'normalStatistics'", TextView.class);
    target.searchRankBtn = Utils.findRequiredViewAsType(source, R.id.pLog_searchRankBtn, "field 'searchRankBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentStateText = null;
    target.nicknameText = null;
    target.levelText = null;
    target.clanText = null;
    target.rankStatistics = null;
    target.rankTier = null;
    target.normalStatistics = null;
    target.searchRankBtn = null;
  }
}
