/*
 * Keeps the user's saved matches as a static in-memory list mirrored to the saved_matches file
 * through FileManager. getMatchLogs replaces the list with the file's contents, sorted newest
 * first. save and remove change the list and then rewrite the whole file on a background thread.
 * isKept loads from the file only when the list is empty.
 */
package kr.co.jalnolor.whenever.cyphersapp.entity;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.utils.FileManager;

public class KeptMatch implements Serializable {
    public String matchId;
    public String label;
    public long timestamp = System.currentTimeMillis();

    public KeptMatch(String matchId, String label) {
        this.matchId = matchId;
        this.label = label;
    }

    private KeptMatch() {}
    /**
     * There is no duplicate check, so the same matchId can be added twice, and remove then drops
     * both. The whole in-memory list is written, so entries not loaded by getMatchLogs beforehand
     * are not part of it.
     */
    public static void save(Context context, KeptMatch keptMatch) {
        matches.add(keptMatch);
        saveToFile(context);
    }
    public static void remove(Context context, KeptMatch keptMatch) {
        Iterator<KeptMatch> iter = matches.iterator();
        while(iter.hasNext()) {
            KeptMatch km = iter.next();
            if(km.compare(keptMatch)) {
                iter.remove();
            }
        }
        saveToFile(context);
    }

    /**
     * Matching uses matchId alone; label and timestamp are ignored.
     */
    public boolean compare(KeptMatch keptMatch) {
        return matchId.equals(keptMatch.matchId);
    }

    private static final String FILE_NAME = "saved_matches";
    private static List<KeptMatch> matches = new ArrayList<>();

    private static void saveToFile(Context context) {
        FileManager fm = FileManager.getInstance(context, FILE_NAME);
        // The file is written on a background thread from a copy, so later changes to the list
        // don't reach a save in progress.
        List<KeptMatch> copy = new ArrayList<>(matches);
        new Thread(() -> {
            fm.save(copy);
        }).start();
    }
    public static boolean isKept(Context context, String matchID) {
        if(matches.isEmpty()) {
            getMatchLogs(context);
        }
        for(KeptMatch km : matches) {
            if(km.matchId.equals(matchID)) {
                return true;
            }
        }
        return false;
    }
    public static List<KeptMatch> getMatchLogs(Context context) {
        FileManager fm = FileManager.getInstance(context, FILE_NAME);
        matches = (List<KeptMatch>) fm.read();
        if(matches == null) {
            matches = new ArrayList<>();
        }
        // Sorts by descending timestamp, so a match kept later comes first. The returned list is
        // the shared static list, not a copy.
        Collections.sort(matches, (o1, o2) -> Long.compare(o2.timestamp, o1.timestamp));
        return matches;
    }
}
