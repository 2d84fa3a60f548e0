/*
 * Connects a SkillDetailDialog's fifteen TextView fields to the views of an inflated skill-detail
 * layout, and later disconnects them. The constructor looks up each view by its ID in source and
 * writes it straight into the target's package-visible field. unbind clears the stored target and
 * then sets every one of those fields back to null. The two calls form one cycle: unbind works
 * once after the constructor, and a repeat call throws.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class SkillDetailDialog_ViewBinding implements Unbinder {
  private SkillDetailDialog target;

  public SkillDetailDialog_ViewBinding(SkillDetailDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message names the quoted field when the ID is missing
    // from source or the view is not a TextView. A layout change therefore shows up at bind time
    // rather than as a null later on.
    target.skillName = Utils.findRequiredViewAsType(source, R.id.skillDetail_skillName, "field 'skillName'", TextView.class);
    target.skillExplain = Utils.findRequiredViewAsType(source, R.id.skillDetail_skillExplain, "field 'skillExplain'", TextView.class);
    target.cooltime = Utils.findRequiredViewAsType(source, R.id.skillDetail_cooltime, "field 'cooltime'", TextView.class);
    target.attackRange = Utils.findRequiredViewAsType(source, R.id.skillDetail_range, "field 'attackRange'", TextView.class);
    target.attackType = Utils.findRequiredViewAsType(source, R.id.skillDetail_judgement, "field 'attackType'", TextView.class);
    target.isDown = Utils.findRequiredViewAsType(source, R.id.skillDetail_isDown, "field 'isDown'", TextView.class);
    target.superAmor = Utils.findRequiredViewAsType(source, R.id.skillDetail_superArmour, "field 'superAmor'", TextView.class);
    target.immuneAttack = Utils.findRequiredViewAsType(source, R.id.skillDetail_invincibility, "field 'immuneAttack'", TextView.class);
    target.specialEffects = Utils.findRequiredViewAsType(source, R.id.skillDetail_specialEffects, "field 'specialEffects'", TextView.class);
    target.grapType = Utils.findRequiredViewAsType(source, R.id.skillDetail_grapType, "field 'grapType'", TextView.class);
    target.grapImmune = Utils.findRequiredViewAsType(source, R.id.skillDetail_grapImmune, "field 'grapImmune'", TextView.class);
    target.dPerson = Utils.findRequiredViewAsType(source, R.id.skillDetail_damagePerson, "field 'dPerson'", TextView.class);
    target.dBuilding = Utils.findRequiredViewAsType(source, R.id.skillDetail_damageBuilding, "field 'dBuilding'", TextView.class);
    target.dMonster = Utils.findRequiredViewAsType(source, R.id.skillDetail_damageMonster, "field 'dMonster'", TextView.class);
    target.dDefault = Utils.findRequiredViewAsType(source, R.id.skillDetail_damageDefault, "field 'dDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind hits the check
    // above instead of running again.
    this.target = null;

    // After this the dialog's fields are null, so any later setText on them throws until the
    // dialog is bound again.
    target.skillName = null;
    target.skillExplain = null;
    target.cooltime = null;
    target.attackRange = null;
    target.attackType = null;
    target.isDown = null;
    target.superAmor = null;
    target.immuneAttack = null;
    target.specialEffects = null;
    target.grapType = null;
    target.grapImmune = null;
    target.dPerson = null;
    target.dBuilding = null;
    target.dMonster = null;
    target.dDefault = null;
  }
}
