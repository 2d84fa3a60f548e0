/*
 * Holds a player's statistics report, grouped by party partner, position and most-played
 * character, and exposes each group per game type. The three getters share one pattern: "normal"
 * or "rating" filters rows by gameType, while any other value sums rows of both types into fresh
 * copies keyed by partner id, position name or character id, leaving the stored lists unchanged.
 * load fetches a report over the network by player name, and loadFromFile and saveToFile keep a
 * file cache keyed by player id plus "-report".
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.utils.ClientCacheUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.ListJS;

import retrofit2.Response;

public class Open_PlayerReport implements Serializable {
    public String playerId;
    public String message;
    public int endCnt;               //진행작업완료
    public int workCnt;              //진행작업전체
    public List<PartyReport> party;
    public List<PositionReport> position;
    public List<MostReport> most;
    public String cacheDate;
    public boolean cacheHit;

    /**
     * Ready is taken to mean cacheHit is set; until then getProgressMessage reports endCnt out of
     * workCnt.
     */
    public boolean isReady() {
        return cacheHit;
    }
    public String getProgressMessage() {return String.format("작업 %d개 중 %d개 완료", workCnt, endCnt);}

    public List<PartyReport> getPartyReport(String gameType) {
        ListJS<PartyReport> res = new ListJS<>(party);

        switch (gameType) {
            case "normal":
            case "rating":
                res.setList(res.filter(row -> row.gameType.equals(gameType)));
                break;
            case "all":
            default:
                // setList(list) points res at the empty accumulator, so each find below searches
                // the merged copies rather than the raw party rows.
                List<PartyReport> list = new ArrayList<>();
                res.setList(list);
                for (PartyReport o : party) {
                    PartyReport adjacent = res.find(s -> s.playerId.equals(o.playerId));
                    if (adjacent == null) {
                        PartyReport copy = new PartyReport();
                        copy.copy(o);
                        list.add(copy);
                    } else {
                        adjacent.playCount += o.playCount;
                        adjacent.winCount += o.winCount;
                    }
                }
                break;
        }
        // The row with an empty nickname is taken out, the rest are sorted by playCount
        // descending, and it is put back at index 0; with no such row the order stays as built.
        PartyReport noParty = res.find(r -> r.nickname.equals(""));
        if (noParty != null) {
            res.getList().remove(noParty);
            res.sort((o1, o2) -> o2.playCount - o1.playCount).getList().add(0, noParty);
        }
        return res.getList();
    }

    public List<PositionReport> getPositionReport(String gameType) {
        final ListJS<PositionReport> res = new ListJS<>(position);
        switch (gameType) {
            case "normal":
            case "rating":
                return res.filter(row -> row.gameType.equals(gameType));
            case "all":
            default:
                // Positions merge by name, summing winCount and playCount.
                final List<PositionReport> list = new ArrayList<>();
                res.setList(list);
                for (PositionReport o : position) {
                    PositionReport adjacent = res.find(s -> s.name.equals(o.name));
                    if (adjacent == null) {
                        PositionReport copy = new PositionReport();
                        copy.copy(o);
                        list.add(copy);
                    } else {
                        adjacent.winCount += o.winCount;
                        adjacent.playCount += o.playCount;
                    }
                }
                return list;
        }
    }


    public List<MostReport> getMostReport(String gameType) {
        final ListJS<MostReport> res = new ListJS<>(most);
        switch (gameType) {
            case "normal":
            case "rating":
                return res.filter(row -> row.gameType.equals(gameType));
            case "all":
            default:
                final List<MostReport> list = new ArrayList<>();
                res.setList(list);
                for (MostReport o : most) {
                    // Characters merge by characterId; all five counters are summed, and
                    // getPlayCount, getWinRate and getKDA are then derived from the sums.
                    MostReport adjacent = res.find(s -> s.characterId.equals(o.characterId));
                    if (adjacent == null) {
                        MostReport copy = new MostReport();
                        copy.copy(o);
                        list.add(copy);
                    } else {
                        adjacent.winCount += o.winCount;
                        adjacent.loseCount += o.loseCount;
                        adjacent.killCount += o.killCount;
                        adjacent.deathCount += o.deathCount;
                        adjacent.assistCount += o.assistCount;
                    }
                }
                return list;
        }
    }

    /**
     * Both execute() calls block, so run this off the Android main thread: the first resolves the
     * name and takes the playerId of the first row, the second requests that player's report with
     * the flag "true".
     */
    public static Response<Open_PlayerReport> load(String playerName) throws Exception{
        Response<Open_PlayerBaseInfo> pRes = RetrofitConfig.INSTANCE.openAPI().playerId(playerName).execute();
        Open_PlayerBaseInfo playerBaseInfo = pRes.body();
        String playerId = playerBaseInfo.rows.get(0).playerId;

        return RetrofitConfig.INSTANCE.openAPI().playerReport(playerId, "true").execute();
    }

    public static Open_PlayerReport loadFromFile(Context c, String playerId) {
        ClientCacheUtil<Open_PlayerReport> cacheUtil = new ClientCacheUtil<>(playerId + "-report", c);
        // 10 * 60 * 1000 = 600,000 ms; the "-report" suffix keeps this file apart from the log
        // bundle cached under the bare playerId.
        final long CACHE_AVAILABLE_TIME = 10 * 60 * 1000;
        return cacheUtil.load(CACHE_AVAILABLE_TIME);
    }

    public void saveToFile(Context c, String playerId) {
        ClientCacheUtil<Open_PlayerReport> cacheUtil = new ClientCacheUtil<>(playerId + "-report", c);
        cacheUtil.save(this);
    }


    // ==========================================================================================
    public class PositionReport implements Serializable {
        public String gameType;
        public String name;
        public int winCount;
        public int playCount;


        /**
         * A position with no plays reports 1.0; otherwise e.g. 3 wins in 4 plays gives 0.75.
         */
        public float getWinRate() {
            return playCount == 0? 1f : (float)winCount/playCount;
        }

        public void copy(PositionReport o) {
            gameType = o.gameType;
            name = o.name;
            winCount = o.winCount;
            playCount = o.playCount;
        }
    }

    /**
     * Like the other two report rows, a non-static inner class, so every instance holds its
     * enclosing report, which is serialized along with it.
     */
    public class MostReport implements Serializable {
        public String gameType;
        public String characterName;
        public String characterId;
        public int killCount;
        public int deathCount;
        public int assistCount;
        public int winCount;
        public int loseCount;

        public int getPlayCount() {return winCount + loseCount;}

        public float getWinRate() {
            return getPlayCount() == 0? 1f : (float) winCount/getPlayCount();
        }

        public float getKDA() {
            // With zero deaths the kill plus assist sum is returned undivided: 6 kills, 4 assists
            // and 2 deaths give 5.0, the same with 0 deaths gives 10.0.
            return deathCount == 0? killCount + assistCount : (float)(killCount + assistCount)/ deathCount;
        }

        public void copy(MostReport o) {
            gameType = o.gameType;
            characterName = o.characterName;
            characterId = o.characterId;
            killCount = o.killCount;
            deathCount = o.deathCount;
            assistCount = o.assistCount;
            winCount = o.winCount;
            loseCount = o.loseCount;
        }
    }


    public class PartyReport implements Serializable {
        public String gameType;
        public String nickname;
        public String playerId;
        public int winCount;
        public int playCount;

        /**
         * Fraction of wins, e.g. 3 wins in 5 plays gives 0.6.
         */
        public float getWinRate() {
            return (float)winCount/playCount;
        }

        public void copy(PartyReport o) {
            gameType = o.gameType;
            nickname = o.nickname;
            playerId = o.playerId;
            winCount = o.winCount;
            playCount = o.playCount;
        }
    }
}
