/*
 * Stateless static helpers for number grouping, starting browser, share and splash activities,
 * date formatting and parsing, HTML stripping, Hangul initial extraction and dp conversion. The
 * intent helpers add FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity, since
 * starting an activity from another context requires a new task.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SplashActivity;

/**
 * Small helpers for display formats, dates, links and sharing.
 */
public class Common {
    private Common() {}

    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    public static String readability(int number) {
        // Groups thousands with commas; for example, 1234567 becomes "1,234,567".
        return String.format(Locale.KOREA, "%,d", number);
    }

    public static String moneyFormat(int money) {
        return readability(money);
    }

    /**
     * Opens the link in a viewer app; an empty link does nothing.
     */
    public static void openInternet(String url, Context context) {
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void restartFromSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // Clearing the task removes every activity in it, so the app starts over from the splash
        // screen with no back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares subject and the two texts (joined by a line break) through a chooser titled title.
     */
    public static void share(Context context, String title, String text, String subject, String text2) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null text shows up as "null" through string concatenation.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + text2);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isAboveVersionM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
    }

    public static String removeHtmlTag(String html) {
        // Line breaks become newlines before all other tags are stripped; for example,
        // "a<br/>b<b>c</b>" becomes "a\nbc".
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "");
    }

    public static Date strToDate(String str, SimpleDateFormat format) {
        try {
            // Any parse failure, including a null string, yields null instead of throwing.
            return format.parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The date the given number of days before date, in format.
     */
    public static String getAgoDateString(Date date, int days, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month and year boundaries, and a negative count moves forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format.format(calendar.getTime());
    }

    /**
     * Replaces each Hangul syllable by its initial consonant and keeps every other character.
     */
    public static String getInitialSounds(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each initial covers 21 medial times 28 final combinations; for example, 0xB098 minus
            // 0xAC00 is 1176, and 1176 divided by 588 gives 2, the third entry of INITIALS.
            if (c >= 0xAC00 && c <= 0xD7A3)
                sb.append(INITIALS.charAt((c - 0xAC00) / (21 * 28)));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by the display density; for example, 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
