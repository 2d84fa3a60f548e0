/*
 * Holds a character's skill list from getSkill. Every Skill field is a String, including cooltime,
 * range and damage values, so callers parse them or show them as they are.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.List;

/**
 * 캐릭터 스킬 정보 홀딩용
 */
public class Skills {
    public List<Skills.Skill> skills;

    public Skills(List<Skill> skills) {
        this.skills = skills;
    }

    /**
     * Skill is a non-static inner class, so each instance belongs to an enclosing Skills object.
     */
    public class Skill {
        public String keyName;
        public String skillName;
        public String skillExplain;
        public String cooltime;
        public String skillRange;
        public String specialEffect;
        public String damage_building;
        public String damage_default;
        public String damage_human;
        public String damage_monster;
        public String isDown;
        public String rangeType;
        public String grapType;
        public String immuneGrap;
        public String superAmour;
        public String immuneAttack;
        public String attackType;
    }

}
