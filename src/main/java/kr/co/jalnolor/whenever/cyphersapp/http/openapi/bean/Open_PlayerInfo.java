/*
 * Holds a player's profile: identity, clan, tier, rating points, and win/loss records per game
 * type. Open_PlayerLog extends it, so match-history responses carry the same fields.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Open_PlayerInfo implements Serializable {

    public String playerId;
    public String nickname;
    public int grade;
    public String clanName;
    public String tierName;
    public int ratingPoint;
    public int maxRatingPoint;
    public ArrayList<Record> records;

    /**
     * Returns the first record whose gameTypeId equals gameType, or null if none does. gameType
     * must not be null.
     */
    public Record getRecord(String gameType){
        for(Record record:records) if(gameType.equals(record.gameTypeId)) return record;
        return null;
    }

    public class Record implements Serializable{
        public String gameTypeId;
        public int winCount;
        public int loseCount;
        public int stopCount;

        public String getWinRate(){
            // With no games played it returns "-" rather than dividing by zero.
            if(winCount+loseCount==0) return "-";
            // Unlike Open_CharacterRank's version, there is no "%" sign. With 7 wins and 3 losses
            // it gives "70.00".
            return String.format("%.2f",(float)winCount/(winCount+loseCount)*100);
        }
        public String getOverview(){
            return String.format("%d승 %d패 %d중단",winCount,loseCount,stopCount);
        }
        public String getTotalTime(){
            // 한 판을 약 20분으로 계산
            int minutes=winCount*20+loseCount*20;
            return String.format("약 %d시간 %d분 플레이",minutes/60,minutes%60);
        }
    }

}
