/*
 * Per-character play statistics, with a server msg inherited from CpspErrorMsg. The sort helpers
 * copy the list and order the copy from high to low, so the statistics field keeps the order the
 * server sent.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CharacterStatistics extends CpspErrorMsg {

    public List<Statistics> statistics;

    public List<Statistics> getStatisticsSortByWinRate() {
        List<Statistics> orderedStatistics = new ArrayList<>();
        orderedStatistics.addAll(statistics);
        // The arguments to Float.compare are swapped so the list sorts in descending order.
        Collections.sort(orderedStatistics, (o1, o2) -> Float.compare(o2.getWinRate(), o1.getWinRate()));
        return orderedStatistics;
    }

    public List<Statistics> getStatisticsSortByPickRate() {
        List<Statistics> orderedStatistics = new ArrayList<>();
        orderedStatistics.addAll(statistics);
        Collections.sort(orderedStatistics, (o1, o2) -> Float.compare(o2.getPickRate(), o1.getPickRate()));
        return orderedStatistics;
    }

    public class Statistics {
        public int matchCount;
        public int playCount;
        public int winCount;
        public String createDate;
        public String nameEN;
        public String nameKR;

        public float getWinRate() {
            // Win rate as a percent: 52 wins in 100 plays gives 52.0. With a playCount of zero,
            // float division gives NaN or Infinity.
            return ((float) winCount) / playCount * 100f;
        }

        public float getPickRate() {
            // Pick rate as a percent of matches: 30 plays in 200 matches gives 15.0.
            return ((float) playCount) / matchCount * 100f;
        }

    }
}
