package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * Fills RankFragment's five view fields from its layout by id and type, and empties them again on
 * unbind, which may run only once.
 */
public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type stops binding here with an exception naming the field,
    // rather than leaving a null field to fail later.
    target.rankListWrapper = Utils.findRequiredViewAsType(source, R.id.rank_rankListWrapper, "field 'rankListWrapper'", SwipeRefreshLayout.class);
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rank_rankList, "field 'rankList'", RecyclerView.class);
    target.loadingWrapper = Utils.findRequiredViewAsType(source, R.id.rank_loadingWrapper, "field 'loadingWrapper'", ViewGroup.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.toolBox = Utils.findRequiredViewAsType(source, R.id.rank_toolBox, "field 'toolBox'", BoomMenuButton.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind hits the null check and throws instead of
    // repeating the work.
    this.target = null;

    target.rankListWrapper = null;
    target.rankList = null;
    target.loadingWrapper = null;
    target.navTitle = null;
    target.toolBox = null;
  }
}
