/*
 * Holds a per-character ranking response as a list of rankers. It also provides the ranking types
 * a user can pick, as Korean labels with matching API keys.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Open_CharacterRank{

    public List<Ranker> rows;

    private Open_CharacterRank(){}

    /**
     * This is an inner, non-static class, so each Ranker is tied to an enclosing
     * Open_CharacterRank.
     */
    public class Ranker{
        public String getWinRate(){
            // Computes wins over total games as a percentage with two decimals. With 3 wins and 1
            // loss this gives 3/4*100, so "75.00%".
            return String.format("%.2f",(float)winCount/(winCount+loseCount)*100)+"%";
        }

        public int rank;
        public String playerId;
        public String nickname;
        public int winCount;
        public int loseCount;
    }

    /**
     * Maps each display label to the rankingType value that OpenAPI.characterRank expects. A
     * HashMap gives no order, so use getRankTypes for display order.
     */
    public static HashMap<String,String> getRankTypeTable(){
        HashMap<String,String> res=new HashMap<>();
        res.put("승리수","winCount");
        res.put("승률","winRate");
        res.put("누적 킬수","killCount");
        res.put("누적 어시스트수","assistCount");
        res.put("경험치","exp");
        return res;
    }

    /**
     * Returns the same five labels as getRankTypeTable, in a fixed order, for lists and pickers.
     */
    public static List<String> getRankTypes(){
        List<String> res=new ArrayList<>();
        res.add("승리수");
        res.add("승률");
        res.add("누적 킬수");
        res.add("누적 어시스트수");
        res.add("경험치");
        return res;
    }
}
