/*
 * Wires a CypherDetailFragment to its inflated layout. The constructor looks up each required
 * child of source, stores it in the matching fragment field, and attaches click handlers that
 * forward to the fragment's methods. unbind undoes all of it. Views that only carry a click
 * handler are kept in this object's own fields, so unbind can detach their listeners even though
 * the fragment holds no reference to them. Call unbind once per binding; after it, this object and
 * the fragment's bound fields hold no views.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class CypherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind recognises a
   * second call.
   */
  private CypherDetailFragment target;

  /**
   * This and the following View fields each hold one clickable view, kept only so unbind can
   * remove its listener.
   */
  private View view7f0800e4;

  private View view7f0800ee;

  private View view7f080370;

  private View view7f0800d8;

  private View view7f0800df;

  private View view7f0800ec;

  private View view7f0800ed;

  private View view7f0800ef;

  private View view7f0800e1;

  /**
   * Each lookup raises an error when the id is absent under source or the view has another type.
   * The quoted text names the member, for that error message.
   */
  public CypherDetailFragment_ViewBinding(final CypherDetailFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup below; each result is copied into its own
    // field right away.
    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.charInfo_contents, "field 'contentView'", ViewGroup.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.charInfo_loader, "field 'loaderView'", ViewGroup.class);
    target.loadingMsgView = Utils.findRequiredViewAsType(source, R.id.charInfo_loadingMsg, "field 'loadingMsgView'", TextView.class);
    target.posterLoading = Utils.findRequiredViewAsType(source, R.id.charInfo_posterLoading, "field 'posterLoading'", ProgressBar.class);
    target.charPoster = Utils.findRequiredViewAsType(source, R.id.charInfo_charPoster, "field 'charPoster'", ImageView.class);
    target.attrLoading = Utils.findRequiredViewAsType(source, R.id.charInfo_attrLoading, "field 'attrLoading'", ProgressBar.class);
    target.attrAnalyzedDateView = Utils.findRequiredViewAsType(source, R.id.charInfo_attrAnalyzedDate, "field 'attrAnalyzedDateView'", TextView.class);
    target.positionList = Utils.findRequiredViewAsType(source, R.id.charInfo_charPosition, "field 'positionList'", RecyclerView.class);
    target.skillList = Utils.findRequiredViewAsType(source, R.id.charInfo_skillList, "field 'skillList'", RecyclerView.class);
    target.skillMsg = Utils.findRequiredViewAsType(source, R.id.charInfo_skillMsg, "field 'skillMsg'", TextView.class);
    target.skillLoading = Utils.findRequiredViewAsType(source, R.id.charInfo_skillLoading, "field 'skillLoading'", ProgressBar.class);
    target.playVideoYoutube = Utils.findRequiredViewAsType(source, R.id.charInfo_playVideoYoutube, "field 'playVideoYoutube'", TextView.class);
    target.searchWiki = Utils.findRequiredViewAsType(source, R.id.charInfo_searchWiki, "field 'searchWiki'", TextView.class);
    target.balanceHistory = Utils.findRequiredViewAsType(source, R.id.charInfo_balanceHistory, "field 'balanceHistory'", TextView.class);
    target.recommendItemLabelView = Utils.findRequiredViewAsType(source, R.id.charInfo_rcmdItemLabel, "field 'recommendItemLabelView'", TextView.class);
    target.itemLoading = Utils.findRequiredViewAsType(source, R.id.charInfo_itemLoading, "field 'itemLoading'", ProgressBar.class);
    target.itemList1 = Utils.findRequiredViewAsType(source, R.id.charInfo_itemList1, "field 'itemList1'", RecyclerView.class);
    target.itemList2 = Utils.findRequiredViewAsType(source, R.id.charInfo_itemList2, "field 'itemList2'", RecyclerView.class);
    target.favorIconView = Utils.findRequiredViewAsType(source, R.id.charInfo_favorIcon, "field 'favorIconView'", ImageView.class);
    target.favorTextView = Utils.findRequiredViewAsType(source, R.id.charInto_favorText, "field 'favorTextView'", TextView.class);
    target.nativeAd1 = Utils.findRequiredViewAsType(source, R.id.charInfo_ad1, "field 'nativeAd1'", TemplateView.class);
    target.nativeAd2 = Utils.findRequiredViewAsType(source, R.id.charInfo_ad2, "field 'nativeAd2'", TemplateView.class);
    // Clickable views are fetched as plain View with no cast, because only setOnClickListener is
    // called on them.
    view = Utils.findRequiredView(source, R.id.charInfo_helpAnalyze, "method 'helpAnalyze$app_release'");
    view7f0800e4 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables them after the current click. A quick double tap therefore runs
    // helpAnalyze$app_release once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpAnalyze$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_moreStatistics, "method 'openMoreStatistics$app_release'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreStatistics$app_release();
      }
    });
    // This id comes from a different prefix than the rest, but it is still searched under source,
    // so the detail layout must contain that view as well.
    view = Utils.findRequiredView(source, R.id.summaryStat_moreStat, "method 'openCypherStatistics$app_release'");
    view7f080370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCypherStatistics$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_changeItemFlag, "method 'changeItemFlag$app_release'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItemFlag$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_createComment, "method 'openCreateCommentDialog$app_release'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCreateCommentDialog$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_moreComment, "method 'openMoreComments$app_release'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreComments$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_moreMatchup, "method 'openMoreMatchup$app_release'");
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreMatchup$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_moreSynergy, "method 'openMoreSynergy$app_release'");
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreSynergy$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.charInfo_favorBtn, "method 'toggleFavorState$app_release'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFavorState$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call fails at the check instead of clearing twice.
    CypherDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view tree be collected. Fragment
    // code that runs after unbind will see these fields as null.
    target.contentView = null;
    target.loaderView = null;
    target.loadingMsgView = null;
    target.posterLoading = null;
    target.charPoster = null;
    target.attrLoading = null;
    target.attrAnalyzedDateView = null;
    target.positionList = null;
    target.skillList = null;
    target.skillMsg = null;
    target.skillLoading = null;
    target.playVideoYoutube = null;
    target.searchWiki = null;
    target.balanceHistory = null;
    target.recommendItemLabelView = null;
    target.itemLoading = null;
    target.itemList1 = null;
    target.itemList2 = null;
    target.favorIconView = null;
    target.favorTextView = null;
    target.nativeAd1 = null;
    target.nativeAd2 = null;

    // Listeners are removed before the references are dropped. A view kept alive elsewhere can
    // then no longer call into the fragment.
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f080370.setOnClickListener(null);
    view7f080370 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
