/*
 * Shows one skill's details in a dialog. The constructor stores the skill and the host activity.
 * showDetailSkillInfo inflates the dialog layout, fills it from the skill's fields and hands the
 * view to a DialogMaker, which it shows through the activity's support fragment manager. The
 * annotated TextView fields stay null until createView binds them, so they can only be used after
 * that call.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Skills;

public class SkillDetailDialog {

    @BindView(R.id.skillDetail_skillName)
    TextView skillName;
    @BindView(R.id.skillDetail_skillExplain)
    TextView skillExplain;
    @BindView(R.id.skillDetail_cooltime)
    TextView cooltime;
    @BindView(R.id.skillDetail_range)
    TextView attackRange;
    @BindView(R.id.skillDetail_judgement)
    TextView attackType;
    @BindView(R.id.skillDetail_isDown)
    TextView isDown;
    @BindView(R.id.skillDetail_superArmour)
    TextView superAmor;
    @BindView(R.id.skillDetail_invincibility)
    TextView immuneAttack;
    @BindView(R.id.skillDetail_specialEffects)
    TextView specialEffects;
    @BindView(R.id.skillDetail_grapType)
    TextView grapType;
    @BindView(R.id.skillDetail_grapImmune)
    TextView grapImmune;
    @BindView(R.id.skillDetail_damagePerson)
    TextView dPerson;
    @BindView(R.id.skillDetail_damageBuilding)
    TextView dBuilding;
    @BindView(R.id.skillDetail_damageMonster)
    TextView dMonster;
    @BindView(R.id.skillDetail_damageDefault)
    TextView dDefault;


    private Skills.Skill skill;
    private FragmentActivity activity;

    public SkillDetailDialog(Skills.Skill skillInfo, FragmentActivity activity) {
        this.skill = skillInfo;
        this.activity = activity;
    }

    /**
     * Each call builds a fresh view and rebinds the fields to it, so the fields point at the views
     * of the most recently shown dialog.
     */
    public void showDetailSkillInfo(){
        DialogMaker dialogMaker = new DialogMaker();

        dialogMaker.setValue(createView());
        dialogMaker.show(activity.getSupportFragmentManager(),"");
    }

    private View createView(){

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_skill,null);
        // Binding must come before the setText calls below. It fills the annotated fields from
        // this view through SkillDetailDialog_ViewBinding, which throws if any of the IDs is
        // absent from the layout.
        ButterKnife.bind(this, view);
        skillName.setText(skill.skillName);
        skillExplain.setText(skill.skillExplain);
        // Only the cooldown gets a unit suffix appended; every other field is shown exactly as the
        // skill holds it.
        cooltime.setText(skill.cooltime+"초");
        attackRange.setText(skill.skillRange);
        attackType.setText(skill.attackType);
        isDown.setText(skill.isDown);
        superAmor.setText(skill.superAmour);
        immuneAttack.setText(skill.immuneAttack);
        specialEffects.setText(skill.specialEffect);
        grapType.setText(skill.grapType);
        grapImmune.setText(skill.immuneGrap);
        dPerson.setText(skill.damage_human);
        dBuilding.setText(skill.damage_building);
        dMonster.setText(skill.damage_monster);
        dDefault.setText(skill.damage_default);

        return view;
    }
}
