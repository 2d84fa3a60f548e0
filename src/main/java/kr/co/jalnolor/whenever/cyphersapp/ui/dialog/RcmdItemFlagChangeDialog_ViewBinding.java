/*
 * Connects the clickable views of the tier popup to RcmdItemFlagChangeDialog's handlers and
 * removes those connections again. The constructor looks up twelve views in the given root, two
 * per tier: the button and its text. It keeps each view in its own field and gives it a
 * DebouncingOnClickListener that calls the matching select method on target. unbind() clears
 * target, detaches every listener and nulls the view fields. It can succeed once; a second call
 * throws IllegalStateException.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class RcmdItemFlagChangeDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value marks the bindings as already cleared.
   */
  private RcmdItemFlagChangeDialog target;

  /**
   * Each view field keeps its found view so unbind() can remove its listener. A field must refer
   * to the same view in the constructor and in unbind().
   */
  private View view2131230915;

  private View view2131230916;

  private View view2131230917;

  private View view2131230918;

  private View view2131230919;

  private View view2131230920;

  private View view2131230911;

  private View view2131230912;

  private View view2131230913;

  private View view2131230914;

  private View view2131230921;

  private View view2131230922;

  /**
   * source must contain every listed id. The string passed to Utils.findRequiredView names the
   * handler and serves as the error description if a view is missing.
   */
  public RcmdItemFlagChangeDialog_ViewBinding(RcmdItemFlagChangeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.changeFlag_bronze, "method 'selectBronze'");
    view2131230915 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls selectBronze once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBronze();
      }
    });
    // The text label calls the same handler as the button, so tapping either one picks bronze;
    // every tier follows this pairing.
    view = Utils.findRequiredView(source, R.id.changeFlag_bronzeText, "method 'selectBronze'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBronze();
      }
    });
    // Fields are filled out of name order. What counts is that silver's two views go into
    // view2131230921 and view2131230922, the same fields unbind() clears.
    view = Utils.findRequiredView(source, R.id.changeFlag_silver, "method 'selectSilver'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSilver();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_silverText, "method 'selectSilver'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSilver();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_gold, "method 'selectGold'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_goldText, "method 'selectGold'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_joker, "method 'selectJoker'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJoker();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_jokerText, "method 'selectJoker'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJoker();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_ace, "method 'selectAce'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAce();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_aceText, "method 'selectAce'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAce();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFlag_all, "method 'selectAllTier'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTier();
      }
    });
    // Last of the twelve bindings; the all-tiers text label also calls selectAllTier.
    view = Utils.findRequiredView(source, R.id.changeFlag_allText, "method 'selectAllTier'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTier();
      }
    });
  }

  @Override
  public void unbind() {
    // Blocks a second unbind. RcmdItemFlagChangeDialog calls this only from closeDialog(), which
    // runs it only while a popup is open.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above fails on any later call.
    target = null;

    // Removing each listener stops the views from calling into the dialog after it has been
    // closed.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
  }
}
