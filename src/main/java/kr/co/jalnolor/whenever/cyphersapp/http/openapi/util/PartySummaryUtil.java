/*
 * Tallies wins and plays per party member across a player's match rows, skipping raid games.
 * buildPartySummaries resets the shared partySummaries list and sends each party member to
 * pushPartyInfo. pushPartyInfo finds or appends a PartySummary by exact nickname. Matches without
 * a party are counted on a separate SOLO_PLAY summary. The result is sorted by play count, highest
 * first, with the solo summary at index 0.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PartyInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;

public class PartySummaryUtil {

    /**
     * A non-static inner class, so each instance is created through a PartySummaryUtil object;
     * reflectResult is the only code here that changes the counters.
     */
    public class PartySummary {
        public static final String SOLO_PLAY = "(솔로플레이)";

        public String nickname;
        public int winCount = 0;
        public int playCount = 0;

        public PartySummary(String nickname) {
            this.nickname = nickname;
        }

        public boolean isSoloPlay() {
            return this.nickname.equals(SOLO_PLAY);
        }

        public void reflectResult(boolean isWin) {
            this.playCount++;
            if(isWin)
                this.winCount++;
        }

        /**
         * Example: 3 wins in 4 plays gives 300 / 4 = 75.0, formatted as "75.00%"; zero plays gives
         * "-%" instead of dividing by zero.
         */
        public String getWinRate() {
            if(this.playCount == 0) return "-%";
            return String.format("%.2f", (float)(winCount * 100) / playCount) + "%";
        }
    }

    private List<PartySummary> partySummaries = new ArrayList<>();

    public List<PartySummary> buildPartySummaries(List<Open_PlayerLog.Match.Row> logs, String nickname) {
        partySummaries = new ArrayList<>();
        PartySummary soloPlayInfo = new PartySummary(PartySummary.SOLO_PLAY);
        for(Open_PlayerLog.Match.Row log : logs) {
            if(log.playInfo.isRaidGame())
                continue;

            List<Open_PartyInfo> partyInfo = log.playInfo.partyInfo;
            boolean isSoloPlay = partyInfo == null || partyInfo.isEmpty();

            if(isSoloPlay) {
                soloPlayInfo.reflectResult(log.isWin());
            } else {
                for(Open_PartyInfo info : log.playInfo.partyInfo) {
                    // A null nickname counts every row; otherwise only rows whose characterName
                    // equals it feed their party members into the tally.
                    if(nickname == null || nickname.equals(log.playInfo.characterName)) {
                        pushPartyInfo(info, log.isWin());
                    }
                }
            }
        }

        // When no row had a party member the list stays empty, and the solo tally is dropped even
        // if it counted matches.
        if(partySummaries.size() > 0) {
            // Comparator is rh minus lh, so larger playCount sorts first.
            Collections.sort(partySummaries, (lh, rh) -> rh.playCount - lh.playCount);
            partySummaries.add(0, soloPlayInfo);
        }

        return partySummaries;
    }

    private void pushPartyInfo(Open_PartyInfo info, boolean isWin) {
        for(PartySummary party : partySummaries) {
            if(info.nickname.equals(party.nickname)) {
                party.reflectResult(isWin);
                return;
            }
        }

        PartySummary newParty = new PartySummary(info.nickname);
        newParty.reflectResult(isWin);
        partySummaries.add(newParty);
    }

}
