/*
 * Sums one player's match rows by character name, or by position, into `CompareEntry` totals. It
 * drops any group with fewer than five counted games, then ranks the rest by play count, win rate
 * or average KDA. `cond` picks the grouping and the ranking through four int constants.
 * `getMostCharacter` turns only the top group into a `Result` of short report text plus an image
 * link. `getMostCharacters` returns the whole ranked list with a display label set on each entry.
 * Rows for which `isRaidGame()` is true add nothing to any total.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;

/**
 * Private constructor: everything here is used through static members.
 */
public class MostCypherUtil {
    private MostCypherUtil(){}

    /**
     * 최우수 내역을 표현하기 위한 데이터 객체
     */
    public static class CompareEntry{
        public String label; // 정렬 대상의 레이블

        /**
         * Display text for list views. It stays empty unless the ranking code sets it for the
         * chosen `cond`.
         */
        public String represent = "";

        public int playCnt; //게임 참여 회차
        public int winCnt; // 승리 회차
        public int killCnt; // 누적 킬 수
        public int assistCnt;
        public int deathCnt;
        public int sumAttack;
        public int sumDamage;
        public int sumSight;
        public int sumBattle;
        int sumPlayTime; // 플레이 시간의 합계

        /**
         * The grouping methods always pass 0, 0 here; the counts then grow through `addGame`.
         */
        public CompareEntry(String labelName, int playCnt, int winCnt){
            this.label=labelName;
            this.playCnt=playCnt;
            this.winCnt=winCnt;
        }

        public void addGame(Open_PlayerLog.Match.Row row){
            // A skipped raid row still leaves its entry in the list, so a group made only of raid
            // rows keeps `playCnt` 0 and is later dropped by the five-game filter.
            if(row.playInfo.isRaidGame()) return;

            playCnt++;
            killCnt+=row.playInfo.killCount;
            assistCnt+=row.playInfo.assistCount;
            deathCnt+=row.playInfo.deathCount;
            sumAttack+=row.playInfo.attackPoint;
            sumDamage+=row.playInfo.damagePoint;
            sumSight += row.playInfo.sightPoint;
            sumBattle += row.playInfo.battlePoint;
            sumPlayTime += row.playInfo.playTime;

            if(row.isWin()) winCnt++;
        }

        public float getAvgKDA(){
            // 데스가 없으면 1로 나눈다.
            int deaths = deathCnt==0 ? 1 : deathCnt;
            return (float) (killCnt+assistCnt)/deaths;
        }
        public float getWinrate(){
            // With no games the win rate is 1, which shows as 100%.
            if(playCnt==0) return 1f;
            return (float) winCnt/playCnt;
        }


        public String report(){
            // Example: 3 wins in 5 games gives "60.00%" and "(3W 2L)". The averages divide by
            // `playCnt`, so an entry with 0 games shows NaN.
            String winrateText = String.format("%.2f", getWinrate()*100f) + "%";
            float avgKill = killCnt/(float)playCnt;
            float avgDeath = deathCnt/(float)playCnt;
            float avgAssist = assistCnt/(float)playCnt;

            return String.format("플레이횟수: %d판\n승률: %s (%dW %dL)\nKDA: %.2f (%.1f/%.1f/%.1f)",
                    playCnt, winrateText, winCnt, playCnt-winCnt, getAvgKDA(), avgKill, avgDeath, avgAssist);
        }

        /**
         * Same play count, win rate and KDA as `report`, but without the win/loss split or the
         * per-game averages.
         */
        public String shortReport(){
            String winrateText = String.format("%.2f", getWinrate()*100f) + "%";
            return String.format("플레이횟수: %d판\n승률: %s\nKDA: %.2f점", playCnt, winrateText, getAvgKDA());
        }

        public void setRepresent(String represent){
            this.represent = represent;
        }

        public String getRepresent(){
            return this.represent;
        }
    }

    /**
     * `imageUrl` is null when no group reaches five games.
     */
    public static class Result{
        public String comment;
        public String imageUrl;
        public Result(String comment, String imageUrl){
            this.comment = comment;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Values for `cond`. `MOST_POSITION` groups by position, and the other three group by
     * character name.
     */
    public final static int MANY_PLAY = 1;
    public final static int HIGH_WINRATE = 2;
    public final static int HIGH_KDA = 3;
    public final static int MOST_POSITION = 4;


    /**
     * Entries keep the order in which each character first appears in `rows`; the linear search
     * means each row scans all entries built so far.
     */
    private static List<CompareEntry> getCompareEntries(List<Open_PlayerLog.Match.Row> rows){
        List<CompareEntry> arr = new ArrayList<>();
        Open_PlayerLog.Match.Row row;

        for(int i = 0, limit = rows.size(); i < limit; i++){
            row = rows.get(i);

            int index = -1; // 이미 존재하는 동일한 캐릭터의 정보가 있다면 해당 정보의 인덱스를 담고, 없다면 -1이 할당된다.
            for(int j = 0; j < arr.size(); j++){
                if(arr.get(j).label.equals(row.playInfo.characterName)){
                    index = j;
                    break;
                }
            }

            // 존재하는 캐릭터정보가 아니라면
            if(index == -1){
                // 리스트에 새로 데이터를 추가해야 한다.
                arr.add(new CompareEntry(row.playInfo.characterName, 0, 0));
                index = arr.size()-1;
            }

            // 전적정보를 추가한다.
            CompareEntry entry = arr.get(index);
            entry.addGame(row);
        }

        return arr;
    }

    /**
     * @param rows - 대상이 되는 전적 리스트
     * @return - 등장한 포지션에 대한 가능한 CompareEntry 데이터 리스트
     */
    private static List<CompareEntry> getPositionCompareEntries(List<Open_PlayerLog.Match.Row> rows){
        // Same grouping as `getCompareEntries`, but keyed by `row.position.name`.
        List<CompareEntry> arr = new ArrayList<>();
        Open_PlayerLog.Match.Row row;

        for(int i = 0; i < rows.size(); i++){
            row = rows.get(i);
            int idx = -1;
            // 리스트 중에 등장한 포지션의 동일한 데이터가 이미 있는지 판단한다.
            for(int j = 0; j < arr.size(); j++) {
                if(arr.get(j).label.equals(row.position.name)) {
                    idx = j;
                    break;
                }
            }

            // 존재하는 데이터가 아니라면
            if(idx == -1){
                // 리스트에 새로 데이터를 추가해야 한다.
                arr.add(new CompareEntry(row.position.name, 0, 0));
                idx = arr.size()-1;
            }

            // 전적정보를 추가한다.
            CompareEntry entry = arr.get(idx);
            entry.addGame(row);
        }

        return arr;
    }

    /**
     * Maps the four position names to icon names, for example "원거리딜러" to "ad"; any other value is
     * returned unchanged.
     */
    public static String getPositionIconName(String pos){
        String retval;
        switch(pos){
            case "탱커":
                retval = "tanker";
                break;
            case "근거리딜러":
                retval = "assassin";
                break;
            case "원거리딜러":
                retval = "ad";
                break;
            case "서포터":
                retval = "supporter";
                break;
            default:
                retval=pos;
        }

        return retval;
    }

    /**
     * Returns the `Result` for the single top entry under `cond`, or the shortage message with a
     * null image if no group qualifies.
     */
    public static Result getMostCharacter(List<Open_PlayerLog.Match.Row> rows, int cond){

        List<CompareEntry> arr;
        // 뽑아낼 데이터가 어떤것이냐에 따라 적합한 데이터를 만드는 루틴이 작동한다
        if(cond == MostCypherUtil.MOST_POSITION)
            arr = getPositionCompareEntries(rows); // 포지션에 대한 전투통계 리스트
        else
            arr = getCompareEntries(rows); // 캐릭터에 대한 전투통계 리스트

        for(Iterator<CompareEntry> it = arr.iterator(); it.hasNext();){
            CompareEntry entry = it.next();
            // Groups with fewer than five counted games are dropped before ranking. This threshold
            // matches the default text below.
            if(entry.playCnt < 5) it.remove();
        }

        String comment = "5판이상\n플레이데이터\n부족"; // 결과 코멘트

        // Returns before the switch, so an invalid `cond` goes unnoticed when no group qualifies.
        if(arr.size() == 0) return new Result(comment, null);

        String iconLink = null; // 최종 이미지 링크 URL
        CompareEntry entryToReport;


        switch(cond){
            case MANY_PLAY:
                /*
                    가장 많이 플레이한 Cypher
                 */
                Collections.sort(arr, (ent1, ent2) -> ent2.playCnt - ent1.playCnt);
                for(CompareEntry entry : arr)
                    entry.setRepresent(String.format("%d회 플레이", entry.playCnt));

                entryToReport = arr.get(0);
                comment = entryToReport.shortReport();
                // The label is a character name here. The thumbnail is looked up through that
                // character's `nameEN`.
                Characters.Content cyph = Characters.holder.find(entryToReport.label);
                iconLink = ImageLink.getThumbnail_noText(cyph.nameEN);
                break;
            case HIGH_WINRATE:
                /*
                    가장 높은 승률의 Cypher
                 */
                Collections.sort(arr, (ent1, ent2) -> Float.compare((float) ent2.winCnt / ent2.playCnt,
                        (float) ent1.winCnt / ent1.playCnt));

                entryToReport = arr.get(0);
                comment = entryToReport.shortReport();
                Characters.Content mostWinrateCyph = Characters.holder.find(entryToReport.label);
                iconLink = ImageLink.getThumbnail_noText(mostWinrateCyph.nameEN);
                break;
            case HIGH_KDA:
                /*
                    가장 높은 KDA의 Cypher
                 */
                Collections.sort(arr, (ent1, ent2) -> Float.compare(ent2.getAvgKDA(), ent1.getAvgKDA()));

                entryToReport = arr.get(0);
                comment = entryToReport.shortReport();
                Characters.Content mostKdaCyph = Characters.holder.find(entryToReport.label);
                iconLink = ImageLink.getThumbnail_noText(mostKdaCyph.nameEN);
                break;
            case MOST_POSITION:
                Collections.sort(arr, (ent1, ent2) -> ent2.playCnt - ent1.playCnt);

                entryToReport = arr.get(0);
                comment = entryToReport.shortReport();

                // The label is a position name here, so the image is a position icon rather than a
                // character thumbnail.
                iconLink = ImageLink.getPositionIcon(getPositionIconName(entryToReport.label));
                break;
            default:
                // Any cond other than the four constants throws, but only when some entry has 5 or
                // more games. With no such entry, the empty-list return above comes first.
                throw new IllegalArgumentException(String.format("PlayerlogUtil.getMostCharacter()'s cond argument value is invalid. need recheck"));
        }

        return new Result(comment, iconLink);
    }

    /**
     * Returns every qualifying entry, ranked for `cond`, with `represent` set; the list may be
     * empty. Unlike `getMostCharacter`, an invalid `cond` always throws, because the switch runs
     * even on an empty list.
     */
    public static List<CompareEntry> getMostCharacters(List<Open_PlayerLog.Match.Row> rows, int cond){
        List<CompareEntry> arr;
        // 뽑아낼 데이터가 어떤것이냐에 따라 적합한 데이터를 만드는 루틴이 작동한다
        if(cond == MostCypherUtil.MOST_POSITION)
            arr = getPositionCompareEntries(rows); // 포지션에 대한 전투통계 리스트
        else
            arr = getCompareEntries(rows); // 캐릭터에 대한 전투통계 리스트

        for(Iterator<CompareEntry> it = arr.iterator(); it.hasNext();){
            CompareEntry entry = it.next();
            if(entry.playCnt < 5) it.remove();
        }

        switch(cond){
            case MANY_PLAY:
                /*
                    가장 많이 플레이한 Cypher
                 */
                for(CompareEntry entry : arr)
                    entry.setRepresent(String.format("%d회 플레이", entry.playCnt));

                Collections.sort(arr, (ent1, ent2) -> ent2.playCnt - ent1.playCnt);
                break;
            case HIGH_WINRATE:
                /*
                    가장 높은 승률의 Cypher
                 */
                for(CompareEntry entry : arr)
                    entry.setRepresent("승률 " + String.format("%.2f", entry.getWinrate()*100f) + "%");

                Collections.sort(arr, (ent1, ent2) -> Float.compare((float) ent2.winCnt / ent2.playCnt,
                        (float) ent1.winCnt / ent1.playCnt));
                break;
            case HIGH_KDA:
                /*
                    가장 높은 KDA의 Cypher
                 */
                for(CompareEntry entry : arr)
                    entry.setRepresent(String.format("평균KDA %.2f", entry.getAvgKDA()));

                Collections.sort(arr, (ent1, ent2) -> Float.compare(ent2.getAvgKDA(), ent1.getAvgKDA()));
                break;
            case MOST_POSITION:
                for(CompareEntry entry : arr)
                    entry.setRepresent(String.format("%d회 플레이", entry.playCnt));
                /*
                    가장 많은 플레이 포지션
                 */
                Collections.sort(arr, (ent1, ent2) -> ent2.playCnt - ent1.playCnt);
                break;
            default:
                throw new IllegalArgumentException(String.format("PlayerlogUtil.getMostCharacters()'s cond argument value is invalid. need recheck"));
        }

        return arr;
    }

}
