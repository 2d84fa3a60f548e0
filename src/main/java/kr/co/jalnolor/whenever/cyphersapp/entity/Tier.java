/*
 * Holds the five tier codes plus GRADE_ALL, a color resource for each tier and a Korean label for
 * each code, in one lazily created shared instance. translateCodeToMean looks a code up in the
 * label list and returns null for an unknown code. getTierColor matches a grade string against the
 * color keys.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class Tier {
    public final static String BRONZE = "BRONZE";
    public final static String SILVER = "SILVER";
    public final static String GOLD = "GOLD";
    public final static String JOKER = "JOKER";
    public final static String ACE = "ACE";
    public final static String GRADE_ALL = "GRADE_ALL";

    private static Tier inst;
    public List<String> tiers = new ArrayList<>();
    public HashMap<String, Integer> tierColors = new HashMap<>();
    private List<Tuple> meaningfulTiers = new ArrayList<>();
    private Tier() {
        tiers.add(BRONZE);
        tiers.add(SILVER);
        tiers.add(GOLD);
        tiers.add(JOKER);
        tiers.add(ACE);
        tiers.add(GRADE_ALL);

        // GRADE_ALL gets no color entry, so getTierColor falls back to black for it.
        tierColors.put(BRONZE, R.color.bronze);
        tierColors.put(SILVER, R.color.silver);
        tierColors.put(GOLD, R.color.gold);
        tierColors.put(JOKER, R.color.joker);
        tierColors.put(ACE, R.color.ace);

        meaningfulTiers.add(new Tuple(BRONZE, "브론즈"));
        meaningfulTiers.add(new Tuple(SILVER, "실버"));
        meaningfulTiers.add(new Tuple(GOLD, "골드"));
        meaningfulTiers.add(new Tuple(JOKER, "조커"));
        meaningfulTiers.add(new Tuple(ACE, "에이스"));
        meaningfulTiers.add(new Tuple(GRADE_ALL, "전체"));
    }

    public static Tier getInstance() {
        if(inst == null) {
            inst = new Tier();
        }
        return inst;
    }

    public String translateCodeToMean(String code) {
        for(Tuple t : meaningfulTiers) {
            if(t.v1.equals(code)) {
                return t.v2;
            }
        }
        return null;
    }
    /**
     * Uses contains rather than equality, so any grade text that includes a tier code gets that
     * tier's color; for example, GOLD yields R.color.gold. If a text held two codes, the result
     * would depend on HashMap iteration order. Null or unmatched input gives R.color.black.
     */
    public int getTierColor(String tierGrade) {
        if(tierGrade == null) {
            return R.color.black;
        }
        for(String tierColor : tierColors.keySet()) {
            if(tierGrade.contains(tierColor)) {
                Integer color = tierColors.get(tierColor);
                if(color != null) {
                    return color;
                }
            }
        }
        return R.color.black;
    }
}
