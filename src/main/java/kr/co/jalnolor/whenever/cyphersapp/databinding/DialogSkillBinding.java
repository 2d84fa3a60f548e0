/*
 * Exposes the views of R.layout.dialog_skill, a ScrollView and fifteen TextViews under a
 * LinearLayout root, as final fields so callers can fill in skill details without repeated
 * lookups. The inflate overloads create the tree and hand its root to bind. bind can also be
 * called on a tree that was inflated elsewhere. Lookups run in a fixed order, and the first id
 * that findViewById cannot resolve ends the search, so the views after it are never checked.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * Holds the sixteen views of R.layout.dialog_skill; every field is guaranteed non-null because
 * bind throws on the first missing one.
 */
public final class DialogSkillBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById searches the whole subtree of the root, so the TextViews below are found whether
   * or not they sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView skillDetailContentWrapper;

  @NonNull
  public final TextView skillDetailCooltime;

  @NonNull
  public final TextView skillDetailDamageBuilding;

  @NonNull
  public final TextView skillDetailDamageDefault;

  @NonNull
  public final TextView skillDetailDamageMonster;

  @NonNull
  public final TextView skillDetailDamagePerson;

  @NonNull
  public final TextView skillDetailGrapImmune;

  @NonNull
  public final TextView skillDetailGrapType;

  @NonNull
  public final TextView skillDetailInvincibility;

  @NonNull
  public final TextView skillDetailIsDown;

  @NonNull
  public final TextView skillDetailJudgement;

  @NonNull
  public final TextView skillDetailRange;

  @NonNull
  public final TextView skillDetailSkillExplain;

  @NonNull
  public final TextView skillDetailSkillName;

  @NonNull
  public final TextView skillDetailSpecialEffects;

  @NonNull
  public final TextView skillDetailSuperArmour;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSkillBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView skillDetailContentWrapper, @NonNull TextView skillDetailCooltime,
      @NonNull TextView skillDetailDamageBuilding, @NonNull TextView skillDetailDamageDefault,
      @NonNull TextView skillDetailDamageMonster, @NonNull TextView skillDetailDamagePerson,
      @NonNull TextView skillDetailGrapImmune, @NonNull TextView skillDetailGrapType,
      @NonNull TextView skillDetailInvincibility, @NonNull TextView skillDetailIsDown,
      @NonNull TextView skillDetailJudgement, @NonNull TextView skillDetailRange,
      @NonNull TextView skillDetailSkillExplain, @NonNull TextView skillDetailSkillName,
      @NonNull TextView skillDetailSpecialEffects, @NonNull TextView skillDetailSuperArmour) {
    this.rootView = rootView;
    this.skillDetailContentWrapper = skillDetailContentWrapper;
    this.skillDetailCooltime = skillDetailCooltime;
    this.skillDetailDamageBuilding = skillDetailDamageBuilding;
    this.skillDetailDamageDefault = skillDetailDamageDefault;
    this.skillDetailDamageMonster = skillDetailDamageMonster;
    this.skillDetailDamagePerson = skillDetailDamagePerson;
    this.skillDetailGrapImmune = skillDetailGrapImmune;
    this.skillDetailGrapType = skillDetailGrapType;
    this.skillDetailInvincibility = skillDetailInvincibility;
    this.skillDetailIsDown = skillDetailIsDown;
    this.skillDetailJudgement = skillDetailJudgement;
    this.skillDetailRange = skillDetailRange;
    this.skillDetailSkillExplain = skillDetailSkillExplain;
    this.skillDetailSkillName = skillDetailSkillName;
    this.skillDetailSpecialEffects = skillDetailSpecialEffects;
    this.skillDetailSuperArmour = skillDetailSuperArmour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is detached and its root has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent, and the optional attach is done by hand afterwards. A true attachToParent with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The order matters only for the error message: if two views are missing, the message names
      // whichever comes first in this sequence. For example, if both cooltime and range are
      // absent, it names skillDetail_cooltime.
      id = R.id.skillDetail_contentWrapper;
      ScrollView skillDetailContentWrapper = rootView.findViewById(id);
      if (skillDetailContentWrapper == null) {
        break missingId;
      }

      id = R.id.skillDetail_cooltime;
      TextView skillDetailCooltime = rootView.findViewById(id);
      if (skillDetailCooltime == null) {
        break missingId;
      }

      id = R.id.skillDetail_damageBuilding;
      TextView skillDetailDamageBuilding = rootView.findViewById(id);
      if (skillDetailDamageBuilding == null) {
        break missingId;
      }

      id = R.id.skillDetail_damageDefault;
      TextView skillDetailDamageDefault = rootView.findViewById(id);
      if (skillDetailDamageDefault == null) {
        break missingId;
      }

      id = R.id.skillDetail_damageMonster;
      TextView skillDetailDamageMonster = rootView.findViewById(id);
      if (skillDetailDamageMonster == null) {
        break missingId;
      }

      id = R.id.skillDetail_damagePerson;
      TextView skillDetailDamagePerson = rootView.findViewById(id);
      if (skillDetailDamagePerson == null) {
        break missingId;
      }

      id = R.id.skillDetail_grapImmune;
      TextView skillDetailGrapImmune = rootView.findViewById(id);
      if (skillDetailGrapImmune == null) {
        break missingId;
      }

      id = R.id.skillDetail_grapType;
      TextView skillDetailGrapType = rootView.findViewById(id);
      if (skillDetailGrapType == null) {
        break missingId;
      }

      id = R.id.skillDetail_invincibility;
      TextView skillDetailInvincibility = rootView.findViewById(id);
      if (skillDetailInvincibility == null) {
        break missingId;
      }

      id = R.id.skillDetail_isDown;
      TextView skillDetailIsDown = rootView.findViewById(id);
      if (skillDetailIsDown == null) {
        break missingId;
      }

      id = R.id.skillDetail_judgement;
      TextView skillDetailJudgement = rootView.findViewById(id);
      if (skillDetailJudgement == null) {
        break missingId;
      }

      id = R.id.skillDetail_range;
      TextView skillDetailRange = rootView.findViewById(id);
      if (skillDetailRange == null) {
        break missingId;
      }

      id = R.id.skillDetail_skillExplain;
      TextView skillDetailSkillExplain = rootView.findViewById(id);
      if (skillDetailSkillExplain == null) {
        break missingId;
      }

      id = R.id.skillDetail_skillName;
      TextView skillDetailSkillName = rootView.findViewById(id);
      if (skillDetailSkillName == null) {
        break missingId;
      }

      id = R.id.skillDetail_specialEffects;
      TextView skillDetailSpecialEffects = rootView.findViewById(id);
      if (skillDetailSpecialEffects == null) {
        break missingId;
      }

      id = R.id.skillDetail_superArmour;
      TextView skillDetailSuperArmour = rootView.findViewById(id);
      if (skillDetailSuperArmour == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new DialogSkillBinding((LinearLayout) rootView, skillDetailContentWrapper,
          skillDetailCooltime, skillDetailDamageBuilding, skillDetailDamageDefault,
          skillDetailDamageMonster, skillDetailDamagePerson, skillDetailGrapImmune,
          skillDetailGrapType, skillDetailInvincibility, skillDetailIsDown, skillDetailJudgement,
          skillDetailRange, skillDetailSkillExplain, skillDetailSkillName, skillDetailSpecialEffects,
          skillDetailSuperArmour);
    }
    // getResourceName turns the int id into the package:type/entry form, for example ending in
    // id/skillDetail_superArmour when that view is the missing one. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, and the views already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
