/*
 * Pairs a player's rank-match log with the normal-match log so they can be shown, cached and paged
 * as one unit. Player info comes from whichever log is present, rows from both logs go through
 * Row.sortRows, and merge folds a later fetch into these logs in place. The bundle is cached under
 * the player's id.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.utils.ClientCacheUtil;

public class Open_PlayerLogBundle implements Serializable {
    public Open_PlayerLog rank;
    public Open_PlayerLog normal;

    public Open_PlayerLogBundle(Open_PlayerLog open_playerLog_normal, Open_PlayerLog open_playerLog_rank) {
        normal = open_playerLog_normal;
        rank = open_playerLog_rank;
    }
    public Open_PlayerLogBundle() {}
    /**
     * Open_PlayerLog serves as the player info here; normal wins when both exist, and null comes
     * back only when both logs are null.
     */
    public Open_PlayerInfo getPlayerInfo() {
        return normal==null? rank : normal;
    }
    public List<Open_PlayerLog.Match.Row> getRows() {
        List<Open_PlayerLog.Match.Row> allRows = new ArrayList<>();

        if (rank != null && rank.matches.getRows() != null){
            allRows.addAll(rank.matches.getRows());
        }
        if (normal != null && normal.matches.getRows() != null){
            allRows.addAll(normal.matches.getRows());
        }
        return Open_PlayerLog.Match.Row.sortRows(allRows);
    }

    /**
     * Merges only where both bundles hold that log, so a log present only in o2 is dropped;
     * returns this for chaining.
     */
    public Open_PlayerLogBundle merge(Open_PlayerLogBundle o2) {
        if (rank != null && o2.rank != null) {
            rank.merge(o2.rank);
        }
        if (normal != null && o2.normal != null) {
            normal.merge(o2.normal);
        }
        return this;
    }

    public static Open_PlayerLogBundle loadPlayerLogBundleFromFile(Context c, String playerId) {
        ClientCacheUtil<Open_PlayerLogBundle> playerLogBundleCacheUtil = new ClientCacheUtil<>(playerId, c);
        // 5 * 60 * 1000 = 300,000 ms is passed to load; the key is the bare playerId, the same one
        // the save methods write.
        final long CACHE_AVAILABLE_TIME = 5 * 60 * 1000;
        return playerLogBundleCacheUtil.load(CACHE_AVAILABLE_TIME);
    }
    public void savePlayerLogBundleToFile(Context c) {
        savePlayerLogBundleToFile(c, null);
    }
    public void savePlayerLogBundleToFile(Context c, Runnable onSave) {
        if (getPlayerInfo() != null) {
            ClientCacheUtil<Open_PlayerLogBundle> cacheUtil = new ClientCacheUtil<>(getPlayerInfo().playerId, c);
            cacheUtil.save(this, onSave);
        } else {
            if (onSave != null) {
                onSave.run();
            }
        }
    }
    public void removeCache(Context c) {
        new ClientCacheUtil<>(getPlayerInfo().playerId, c).delete();
    }

    public boolean hasNext() {
        if (rank != null && rank.getNext() != null) {
            return true;
        } else if (normal != null && normal.getNext() != null) {
            return true;
        } else {
            return false;
        }
    }
}
