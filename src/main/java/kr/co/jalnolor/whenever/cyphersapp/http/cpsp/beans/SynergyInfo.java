/*
 * Synergy rows pairing a character with teammates. getOverview returns the first three and last
 * three rows, or null when there are fewer than six.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.ArrayList;
import java.util.List;

public class SynergyInfo {
    public String createDate;
    public List<Synergy> synergies;

    public List<Synergy> getOverview() {
        if(synergies.size() < 6)
            return null;

        List<Synergy> overview = new ArrayList<>();
        overview.addAll(synergies.subList(0, 3));
        overview.addAll(synergies.subList(synergies.size() - 3, synergies.size()));
        return overview;
    }

    public class Synergy {
        public int winCount;
        public int loseCount;
        public String characterId;
        public String createDate;
        public String nameKR;
        public String nameEN;

        public float getWinRate() {
            // Returns a fraction, not a percent like CharacterStatistics does. For example, 6 wins
            // and 4 losses give 0.6, and zero games give NaN.
            return ((float) winCount) / (winCount + loseCount);
        }

        public int getTotalPlayCount() {
            return winCount + loseCount;
        }
    }
}
