/*
 * Turns a player's match history into win-rate points for a linear trend. The constructor copies
 * the rows, drops raid games and sorts the rest by date. init then splits them into consecutive
 * buckets whose win ratios become LinearRegression entries. predict fits a LinearRegression over
 * those entries.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.utils.LinearRegression;

public class PlayerWinRateProgressUtil {

    public static final int MIN_Y_PLAY_COUNT = 5;
    public static final int X_COUNT = 5;

    private List<Open_PlayerLog.Match.Row> logs = new ArrayList<>();
    private List<LinearRegression.Entry> entries = new ArrayList<>();

    public PlayerWinRateProgressUtil(List<Open_PlayerLog.Match.Row> logs) {
        this.logs.addAll(logs);

        for(Iterator<Open_PlayerLog.Match.Row> log = this.logs.iterator(); log.hasNext();) {
            if(log.next().playInfo.isRaidGame()) {
                log.remove();
            }
        }

        // A date that fails to parse as "yyyy-MM-dd HH:mm" prints the stack trace and makes the
        // comparison return 0.
        Collections.sort(this.logs, (lh, rh) -> {
            final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                return DATE_FORMAT.parse(lh.date).compareTo(DATE_FORMAT.parse(rh.date));
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });

        init();
    }

    private void init() {
        // Fewer than 25 non-raid rows leave entries empty, and predict then gets an empty list.
        if(logs.size() < X_COUNT * MIN_Y_PLAY_COUNT) {
            return;
        }

        // With n = 5q + r rows (q at least 5, r below 5), buckets of q rows yield exactly 5
        // entries and the last r rows are never added; e.g. 27 rows give buckets of 5 with 2 rows
        // left out.
        int Y_COUNT = logs.size() / X_COUNT;

        LinearRegression.Entry entry = null;
        float winCount = 0;
        float playCount = 0;

        Open_PlayerLog.Match.Row log;

        for(int i = 0; i < logs.size(); i++) {
            if(entry == null) {
                entry = new LinearRegression.Entry(entries.size(), 0);
            }
            log = logs.get(i);

            playCount++;
            if(log.playInfo.isWin()) {
                winCount++;
            }

            // Closes a bucket: y becomes its win ratio, and the next entry gets the current entry
            // count as its first argument.
            if(playCount >= Y_COUNT) {
                entry.y = winCount / playCount;
                entries.add(entry);
                entry = new LinearRegression.Entry(entries.size(), 0);
                winCount = 0;
                playCount = 0;
            }
        }

    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<LinearRegression.Entry> getEntries() {
        return entries;
    }

    public LinearRegression predict() {
        return new LinearRegression(entries);
    }

}
