/*
 * Connects MatchLogActivity's view fields and its save-button click to the views in the activity's
 * layout, and disconnects them again. The constructor looks up each id under a root view and
 * assigns the matching field; unbind clears those fields and the listener.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class MatchLogActivity_ViewBinding implements Unbinder {
  private MatchLogActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View saveBtnView;

  @UiThread
  public MatchLogActivity_ViewBinding(MatchLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchLogActivity_ViewBinding(final MatchLogActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is missing from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.reportList = Utils.findRequiredViewAsType(source, R.id.gameDetail_reportList, "field 'reportList'", ListView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.gameDetail_winners, "field 'winners'", RecyclerView.class);
    target.losers = Utils.findRequiredViewAsType(source, R.id.gameDetail_losers, "field 'losers'", RecyclerView.class);
    target.winnerReport = Utils.findRequiredViewAsType(source, R.id.gameDetail_winnerReport, "field 'winnerReport'", ListView.class);
    target.loserReport = Utils.findRequiredViewAsType(source, R.id.gameDetail_loserReport, "field 'loserReport'", ListView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingWrapper = Utils.findRequiredViewAsType(source, R.id.gameDetail_loadingWrapper, "field 'loadingWrapper'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.gameDetail_scroller, "field 'scrollView'", NestedScrollView.class);
    target.toolBox = Utils.findRequiredViewAsType(source, R.id.gameDetail_toolBox, "field 'toolBox'", BoomMenuButton.class);
    // The save button is first found as a plain View, so the same object can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.gameDetail_saveBtn, "field 'saveBtn' and method 'saveThisMatch'");
    target.saveBtn = Utils.castView(view, R.id.gameDetail_saveBtn, "field 'saveBtn'", MaterialRippleLayout.class);
    saveBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap opens one save dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveThisMatch();
      }
    });
    target.nativeAd1 = Utils.findRequiredViewAsType(source, R.id.gameDetail_ad1, "field 'nativeAd1'", TemplateView.class);
    target.nativeAd2 = Utils.findRequiredViewAsType(source, R.id.gameDetail_ad2, "field 'nativeAd2'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLogActivity target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportList = null;
    target.winners = null;
    target.losers = null;
    target.winnerReport = null;
    target.loserReport = null;
    target.navTitle = null;
    target.loadingText = null;
    target.loadingWrapper = null;
    target.scrollView = null;
    target.toolBox = null;
    target.saveBtn = null;
    target.nativeAd1 = null;
    target.nativeAd2 = null;

    // Removing the listener drops its reference to the activity through target.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
