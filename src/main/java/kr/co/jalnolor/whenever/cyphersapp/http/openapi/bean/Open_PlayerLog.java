/*
 * Holds a page of a player's match history on top of the profile fields it inherits. Rows from the
 * API lack their own game type, so Match.getRows tags each row with the list's gameTypeId on first
 * access. merge appends a later page fetched with the next token, re-sorts the combined list
 * newest first, and keeps the newer token for the following request.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Open_PlayerLog extends Open_PlayerInfo implements Serializable {
    /**
     * The name is plural but it holds a single Match object wrapping the row list and its paging
     * token.
     */
    public Match matches;

    private Open_PlayerLog(){
    }

    /**
     * Meant for appending a page fetched through OpenAPI.nextPlayerLog to the log already held.
     */
    public void merge(Open_PlayerLog playerLog){
        if(playerLog.matches.getRows()!=null){
            // The getRows call above fills in this list's gameTypeId before the rows are moved
            // over. A list that had no rows yet takes them as its first.
            if(matches.rows==null) matches.rows=new ArrayList<>();
            matches.rows.addAll(playerLog.matches.getRows());
            // Re-sorts the whole combined list, so rows stay newest first however the pages
            // arrive.
            matches.rows=Open_PlayerLog.Match.Row.sortRows(matches.rows);
            // The incoming page's token replaces the old one, and getNext then points at the page
            // after it.
            matches.next=playerLog.matches.next;
        }
    }

    /**
     * Returns null when there is no matches object. The caller can also get null when the server
     * sent no next token.
     */
    public String getNext(){
        if(matches==null) return null;
        return matches.next;
    }

    /**
     * Goes through getRows, so counting also triggers the one-time tagging of rows.
     */
    public int getMatchCount(){
        return matches.getRows()!=null?matches.getRows().size():0;
    }

    public static class Match implements Serializable {

        /**
         * Marks that getRows has already tagged the rows, so that work runs only once per Match.
         */
        private boolean isTyped=false;

        public String gameTypeId; //해당 리스트에서 공통으로 나타나는 값
        public Open_SearchDateRange date;
        public String next;
        private List<Row> rows;

        /**
         * On first access with rows present, copies this list's gameTypeId into each row and
         * replaces a missing characterName with "unknown". Each row's playInfo must be non-null. A
         * null row list is returned as null.
         */
        public List<Row> getRows(){
            if(isTyped==false && rows !=null){
                for(int i = 0; i< rows.size(); i++){
                    rows.get(i).gameTypeId=this.gameTypeId;
                    if(rows.get(i).playInfo.characterName==null) rows.get(i).playInfo.characterName="unknown";
                }
                isTyped=true;
            }

            return rows;
        }

        /**
         * A single match summary in the history. matchId leads to the full Open_MatchLog.
         */
        public static class Row implements Serializable {
            public String gameTypeId;
            public Map map;
            public Open_InGamePosition position;
            public Open_PlayInfo playInfo;
            public String matchId;
            public String date;

            /**
             * A row with no playInfo counts as a loss.
             */
            public boolean isWin(){
                if(playInfo==null) return false;
                return playInfo.isWin();
            }

            /**
             * Compares calendar days only, through getExpectDateString, so two matches on the same
             * day at different times count as the same day.
             */
            public boolean isSameDay(Row row){
                return this.getExpectDateString().equals(row.getExpectDateString());
            }

            /**
             * 예상되는 플레이 날짜 (yyyy-MM-dd)
             */
            public String getExpectDateString(){
                // Parses the API's minute-precision timestamp and formats only its date part. If
                // parsing fails, the method returns null.
                SimpleDateFormat originalDate=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat convertDate=new SimpleDateFormat("yyyy-MM-dd");
                try {
                    return convertDate.format(originalDate.parse(this.date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * A row counts as rating only if getRows has tagged its gameTypeId with
             * Open_GameType.RANK.
             */
            public boolean isRating(){
                if(gameTypeId==null) return false;
                return gameTypeId.equals(Open_GameType.RANK);
            }

            public class Map implements Serializable {
                public int mapId;
                public String name;
            }

            /**
             * Sorts the list in place and returns that same list. Comparing o2 to o1 puts the
             * latest date first. A date that fails to parse compares as equal to the other row.
             */
            public static List<Row> sortRows(List<Row> rows){
                Collections.sort(rows, new Comparator<Row>() {
                    @Override
                    public int compare(Row o1, Row o2) {
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            return sdf.parse(o2.date).compareTo(sdf.parse(o1.date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
                return rows;
            }

        }

    }

}
