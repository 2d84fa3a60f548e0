/*
 * Builds links into one statistics site from a home address, plus a share helper that passes a
 * fixed message and title to Common.share. Most builders replace a null argument with an empty
 * string before formatting it into the path or query.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import android.content.Context;

import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class WebSite {
    private WebSite() {}
    public final static String home = "https://stats-site.example";

    public static void share(Context context, String linkName, String siteUrl) {
        // A null siteUrl is sent as an empty string.
        Common.share(context, "\ud604\uc7ac \ud398\uc774\uc9c0\uc758 \uc6f9 \ub9c1\ud06c\ub97c \uacf5\uc720\ud569\ub2c8\ub2e4", linkName, "\uc0ac\uc774\ud37c\uc988 \uc11c\ud3ec\ud130", siteUrl == null ? "" : siteUrl);
    }

    public static String cypherInfo(String nameEN, String tierGR) {
        // Example: cypherInfo("x", null) gives home followed by /characters/x?tier=, which keeps
        // the tier parameter with an empty value.
        return home + String.format("/characters/%s?tier=%s", nameEN == null ? "" : nameEN, tierGR == null ? "" : tierGR);
    }

    public static String statistics(String cypherNameEN) {
        return home + String.format("/statistics/%s", cypherNameEN == null ? "" : cypherNameEN);
    }
    public static String itemStatistics(String nameEN, String tier) {
        return home + String.format("/statistics/item/%s?tier=%s", nameEN == null ? "" : nameEN, tier == null ? "" : tier);
    }

    public static String player(String userName) {
        // userName is not null-checked and is appended as is, without URL encoding.
        return "https://stats-site.example/players/" + userName;
    }
    public static String match(String matchID) {
        return "https://stats-site.example/matches/" + (matchID == null ? "" : matchID);
    }
    public static String ranking(String nickname) {
        return home + String.format("/ranking/rating/%s", nickname == null ? "" : nickname);
    }
    public static String tsjRanking(String mode, String nickname) {
        // mode is not null-checked, so null becomes the text "null" in the path.
        return home + String.format("/ranking/tsj/%s/%s", mode, nickname == null ? "" : nickname);
    }

    public static String patchnote() {
        return "https://stats-site.example/patchnotes/android";
    }
    public static String positionAttributes() {
        return "https://stats-site.example/attributes";
    }

}
