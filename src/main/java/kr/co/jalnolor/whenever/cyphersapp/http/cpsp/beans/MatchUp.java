/*
 * Matchup rows for a character against enemies. getOverview takes the first three and last three
 * rows in server order: with 10 rows it returns rows 0–2 and 7–9, and with fewer than six it
 * returns null.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.ArrayList;
import java.util.List;

public class MatchUp {
    public String createDate;
    public List<MatchUpData> matchup;

    public List<MatchUpData> getOverview() {
        if (matchup.size() < 6)
            return null;

        List<MatchUp.MatchUpData> overview = new ArrayList<>();
        overview.addAll(matchup.subList(0, 3));
        overview.addAll(matchup.subList(matchup.size() - 3, matchup.size()));
        return overview;
    }

    public class MatchUpData {
        public int id;
        public int winCount;
        public String createDate;
        public String nameKR;
        public String enemyNameKR;
        public float winRate;

        public int getPlayCount() {
            // Play count is estimated as winCount divided by winRate and truncated to an int. For
            // example, 30 wins at 0.6 gives 50.
            return (int) (winCount / winRate);
        }
    }
}
