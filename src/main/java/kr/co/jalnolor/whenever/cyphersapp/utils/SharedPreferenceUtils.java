/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton with typed getters
 * and setters for search history, notification blocking markers, a tier filter, comment display,
 * per-cypher favorites, the ad-remover purchase and a warning acknowledgement. Setters use commit,
 * so each write has finished when the method returns. Instance methods read through the static
 * instance, which is this same object once getInstance has built it.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import kr.co.jalnolor.whenever.cyphersapp.entity.Tier;

public class SharedPreferenceUtils {
    private static SharedPreferenceUtils inst;

    /**
     * The separator between search history entries stored in one string.
     */
    private final String SPLITER = " ";

    private SharedPreferences preferences;

    private SharedPreferenceUtils(Context context) {
        preferences = context.getSharedPreferences("CyphersApp", Context.MODE_PRIVATE);
    }

    /**
     * The context is used only on the first call; later calls ignore the one they pass.
     */
    public static SharedPreferenceUtils getInstance(Context context) {
        if (inst == null) {
            inst = new SharedPreferenceUtils(context);
        }
        return inst;
    }

    public List<String> getSearchHistory() {
        String res = preferences.getString("searched", "");
        List<String> list = new ArrayList<String>();
        // History lives in one space-separated string under "searched"; e.g. "a b c" gives three
        // entries, "abc" one, and "" an empty list, and the tokenizer skips empty tokens between
        // repeated spaces.
        if (res.contains(SPLITER)) {
            StringTokenizer tokenizer = new StringTokenizer(res, SPLITER, false);
            while (tokenizer.hasMoreTokens()) {
                list.add(tokenizer.nextToken());
            }
        } else if (!res.equals("")){
            list.add(res);
        }

        return list;
    }

    public long getBlockNotificationIdx() {
        // Defaults to 0 when nothing has been stored.
        return inst.preferences.getLong("blockedNotificationIdx", 0);
    }

    public void setBlockNotificationIdx(long blockNotificationIdx) {
        inst.preferences.edit()
                .putLong("blockedNotificationIdx", blockNotificationIdx)
                .commit();
    }

    public String getNewBlockNotificationId() {
        // Stored under a key separate from the numeric index above and defaults to an empty
        // string.
        return inst.preferences.getString("newBlockedNotificationIdx", "");
    }

    public void setNewBlockNotificationId(String blockNotificationId) {
        inst.preferences.edit()
                .putString("newBlockedNotificationIdx", blockNotificationId)
                .commit();
    }

    public String getFlagTier() {
        // Defaults to "GRADE_ALL" when no tier has been saved.
        return inst.preferences.getString("flagTier", "GRADE_ALL");
    }

    public void setFlagTier(String tier) {
        // Saves only a value listed in Tier.getInstance().tiers, so unknown tiers are ignored; a
        // null tier throws NullPointerException at equals.
        for (String t : Tier.getInstance().tiers) {
            if (tier.equals(t)) {
                inst.preferences.edit().putString("flagTier", tier).commit();
            }
        }
    }

    public boolean getWannaComments() {
        // Defaults to true, so comments are wanted until turned off.
        return inst.preferences.getBoolean("comments", true);
    }

    public void setWannaComments(boolean wannaComments) {
        inst.preferences.edit().putBoolean("comments", wannaComments).commit();
    }

    public boolean isCypherFavorite(String cypherUid) {
        // One boolean per cypher, keyed "favor_" plus the uid, defaulting to false.
        String key = String.format("favor_%s", cypherUid);
        return inst.preferences.getBoolean(key, false);
    }

    public void setCypherFavorite(String cypherUid, boolean favorite) {
        String key = String.format("favor_%s", cypherUid);
        inst.preferences.edit().putBoolean(key, favorite).commit();
    }

    public boolean isAdRemoverPurchased() {
        // NativeAdUtil reads this to stop serving ads.
        return inst.preferences.getBoolean("purchase_adRemover", false);
    }

    public void setAdRemoverPurchased(boolean purchased) {
        inst.preferences.edit().putBoolean("purchase_adRemover", purchased).commit();
    }

    public boolean isPlayerLogWarningChecked() {
        // Defaults to false until the warning has been acknowledged.
        return inst.preferences.getBoolean("playerlog_warning", false);
    }

    public void setPlayerLogWarningChecked(boolean checked) {
        inst.preferences.edit().putBoolean("playerlog_warning", checked).commit();
    }
}
