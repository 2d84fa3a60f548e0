/*
 * Turns one match log into two views: a list of honor titles, each naming the player who led one
 * stat, and stat totals for each team plus their sum. The constructor does all the work at once:
 * honors first, then team reports, so the getters only read the stored results. Honors are found
 * by sorting `data.players` in place again and again, which leaves the caller's list reordered.
 * `TotalReport` keeps both teams' `Report`s and their sum, so each team's value can be shown as a
 * share of the match total. `getHonors` filters titles by nickname, and `getTeamReport` gives a
 * one-row composition table for one team.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.util;

import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.SimpleTableAdapter;

public class MatchLogReporter {
    private TotalReport totalReport;
    /**
     * Filled in a fixed order of 13 honors by `initHonor`; `getHonors(null)` hands this same list
     * to callers, so changes they make show up here.
     */
    private List<Honor> honors = new ArrayList<>();

    public MatchLogReporter(Open_MatchLog data){
        analyze(data);
    }

    /**
     * Order matters: `initHonor` sorts `data.players` in place and leaves it in descending
     * death-count order, and that is the state `initTeamReport` then reads.
     */
    private void analyze(Open_MatchLog data){
        initHonor(data);
        initTeamReport(data);
    }

    private void initTeamReport(Open_MatchLog data){
        // The players returned for `true` go into `winnerReport` and those for `false` into
        // `loserReport`; the `TotalReport` constructor then builds the combined sums from these
        // two.
        TotalReport.Report winnerReport = TotalReport.Report.build(data.getPlayers(true));
        TotalReport.Report loserReport = TotalReport.Report.build(data.getPlayers(false));
        this.totalReport = new TotalReport(winnerReport, loserReport);
    }

    private void initHonor(Open_MatchLog data){
        // Each block below sorts by one stat, highest first, using a `p2 - p1` comparator, then
        // takes index 0. Only one nickname is kept even when players tie. `Collections.sort` is
        // stable, so a tie goes to whoever is first in the order the previous sort left. An empty
        // player list makes `get(0)` throw `IndexOutOfBoundsException`.
        Honor honor;

        honor = new Honor("사신", "가장 많은 킬을 달성한 유저입니다");
        // Example: kill counts 3, 7, 5 sort to 7, 5, 3, so the player with 7 kills gets this
        // title.
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.killCount - p1.playInfo.killCount);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("구원자", "가장 많은 어시스트를 달성한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.assistCount - p1.playInfo.assistCount);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("폭딜러", "적에게 가장 많은 피해를 입힌 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.attackPoint - p1.playInfo.attackPoint);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("명의", "가장 높은 힐량을 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.healAmount - p1.playInfo.healAmount);
        // If even the top healer healed 0, nobody gets the title. The honor is still added, with
        // an empty nickname list, so the list keeps all 13 entries.
        if(data.players.get(0).playInfo.healAmount != 0)
            honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("립돼지", "가장 높은 CS 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.getCS() - p1.playInfo.getCS());
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("백만장자", "가장 높은 코인 획득량을 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.getCoin - p1.playInfo.getCoin);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("약물중독", "가장 높은 소모품 사용량을 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.spendConsumablesCoin - p1.playInfo.spendConsumablesCoin);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("철거반장", "가장 높은 공성 데미지를 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.towerAttackPoint - p1.playInfo.towerAttackPoint);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("광전사", "가장 긴 전투참여를 기록한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.battlePoint - p1.playInfo.battlePoint);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("매의눈", "가장 높은 시야점수를 획득한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.sightPoint - p1.playInfo.sightPoint);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("든든한_탱커", "적에게 가장 많은 피해를 받은 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.damagePoint - p1.playInfo.damagePoint);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        honor = new Honor("코인셔틀", "가장 많은 데스를 달성한 유저입니다");
        Collections.sort(data.players, (p1, p2) -> p2.playInfo.deathCount - p1.playInfo.deathCount);
        honor.nicknames.add(data.players.get(0).nickname);
        honors.add(honor);

        // Unlike the others, this title can hold any number of nicknames, including none. Names
        // are added in the death-count order left by the sort above.
        honor = new Honor("네버다이", "단 한번도 죽지 않은 유저입니다");
        for(Open_MatchLog.Player p : data.players)
            if(p.playInfo.deathCount == 0)
                honor.nicknames.add(p.nickname);
        honors.add(honor);
    }

    public TotalReport getTotalReport() {
        return this.totalReport;
    }

    /**
     * 팀 하나의 유저 닉네임을 전달한다.
     * 닉네임이 전달되지 않는다면 전체 게임의 칭호목록을 전달한다.
     */
    public List<Honor> getHonors(String playerNickname){
        // A null nickname returns the internal list itself rather than a copy.
        if(playerNickname == null)
            return honors;
        else {
            List<Honor> retval = new ArrayList<>();
            // The result keeps the fixed honor order. Null nicknames are skipped, and an unknown
            // nickname gives an empty list.
            for (Honor honor : honors)
                for(String nickname : honor.nicknames)
                    if(nickname != null && nickname.equals(playerNickname))
                        retval.add(honor);
            return retval;
        }
    }

    public List<SimpleTableAdapter.SimpleRow> getTeamReport(boolean isWinner){
        // Only the composition row is built. Its text is an empty string when a team has no player
        // in any of the four positions.
        TotalReport.Report report = isWinner ? totalReport.winnerReport : totalReport.loserReport;
        List<SimpleTableAdapter.SimpleRow> rows = new ArrayList<>();
        rows.add(new SimpleTableAdapter.SimpleRow("조합", report.getSenergy()));
        return rows;
    }

    /**
     * Holds the two team reports and a private third `Report` that is their sum, used as the
     * denominator in `getRadarEntry`.
     */
    public static class TotalReport{
        private Report totalReport; // 양 팀의 전투 결과를 하나로 합친다.
        public Report winnerReport;
        public Report loserReport;

        public TotalReport(Report winnerReport, Report loserReport){
            // Only the stat fields are summed into this combined report; its position counts stay
            // 0.
            this.totalReport = new Report();
            // 승리한 팀과 패배한 팀의 전투통계를 기록해 놓는다.
            this.winnerReport = winnerReport;
            this.loserReport = loserReport;

            // 전투통계를 합친다.
            this.totalReport.tKill = winnerReport.tKill + loserReport.tKill;
            this.totalReport.tDeath = winnerReport.tDeath + loserReport.tDeath;
            this.totalReport.tAssist = winnerReport.tAssist + loserReport.tAssist;
            this.totalReport.tBattle = winnerReport.tBattle + loserReport.tBattle;
            this.totalReport.tSight = winnerReport.tSight + loserReport.tSight;
            this.totalReport.tDamage = winnerReport.tDamage + loserReport.tDamage;
            this.totalReport.tDamaged = winnerReport.tDamaged + loserReport.tDamaged;
            this.totalReport.tCoin = winnerReport.tCoin + loserReport.tCoin;
            this.totalReport.tHeal = winnerReport.tHeal + loserReport.tHeal;
            this.totalReport.tTrooper = winnerReport.tTrooper + loserReport.tTrooper;
            this.totalReport.tTowerDamage = winnerReport.tTowerDamage + loserReport.tTowerDamage;
            this.totalReport.tCS = winnerReport.tCS + loserReport.tCS;
        }

        /**
         * 해당 팀의 중요 전투통계 데이터 전투통계를 레이더차트 데이터로 리스트에 담아서 전달한다.
         * @return - 전투통계 데이터 전달한다.
         */
        public List<RadarEntry> getRadarEntry(boolean isWinner){

            // Every axis is this team's share of the match total, so the winner and loser values
            // on one axis add up to 1.
            Report _report = isWinner? winnerReport : loserReport; // 승리팀 혹은 패배팀 데이터를 의미한다.

            List<RadarEntry> values = new ArrayList<>();
            // Seven axes in a fixed order: kill, death, assist, damage dealt, damage taken, sight,
            // battle. Example: the winners got 30 of 50 kills, so `30 / 50f = 0.6`.
            values.add(new RadarEntry(getPersent(_report.tKill, this.totalReport.tKill)));
            values.add(new RadarEntry(getPersent(_report.tDeath, this.totalReport.tDeath)));
            values.add(new RadarEntry(getPersent(_report.tAssist, this.totalReport.tAssist)));
            values.add(new RadarEntry(getPersent(_report.tDamage, this.totalReport.tDamage)));
            values.add(new RadarEntry(getPersent(_report.tDamaged, this.totalReport.tDamaged)));
            values.add(new RadarEntry(getPersent(_report.tSight, this.totalReport.tSight)));
            values.add(new RadarEntry(getPersent(_report.tBattle, this.totalReport.tBattle)));

            return values;
        }
        /**
         * Float division. A total of 0 gives NaN when `par` is also 0, and Infinity when it is
         * positive.
         */
        public float getPersent(int par, int target){
            return par / (float)target;
        }
        /**
         * Sums one team's stats, plus how many players it had in each position. Built by `build`,
         * or left all zeros for the combined report.
         */
        public static class Report {
            public int tKill; // 킬
            public int tDeath; // 데스
            public int tAssist; // 어시스트
            public int tBattle; // 전투참여
            public int tSight; // 시야 점수
            public int tDamage; // 딜량(영웅)
            /**
             * Damage taken, summed from `damagePoint`.
             */
            public int tDamaged;
            public int tCoin; // 코인획득량
            public int tHeal; // 힐량
            public int tTrooper;
            public int tTowerDamage;
            public int tCS;
            public int soldiers; // 근거리딜러
            public int shooters; // 원거리딜러
            public int tankers; // 탱커
            public int supporters; // 서포터

            /**
             * Example: tankers 1, soldiers 2, shooters 1, supporters 1 gives "1탱커 2근딜 1원딜 1서폿 "
             * with a trailing space. Positions with a count of 0 are left out, and the order is
             * fixed no matter how the fields are declared.
             */
            public String getSenergy(){
                String retval = "";

                // 탱커, 근딜, 원딜, 서포터의 수를 출력한다
                if (this.tankers != 0)
                    retval += String.format("%d탱커 ", this.tankers);
                if (this.soldiers != 0)
                    retval += String.format("%d근딜 ", this.soldiers);
                if (this.shooters != 0)
                    retval += String.format("%d원딜 ", this.shooters);
                if (this.supporters != 0)
                    retval += String.format("%d서폿 ", this.supporters);

                return retval;
            }

            public static Report build(List<Open_MatchLog.Player> players){
                Report report = new Report();

                for(Open_MatchLog.Player player : players) {
                    // 포지션별 조합을 표기한다.
                    switch(player.position.name){
                        case "탱커":
                            report.tankers++;
                            break;
                        case "근거리딜러":
                            report.soldiers ++;
                            break;
                        case "원거리딜러":
                            report.shooters++;
                            break;
                        case "서포터":
                            report.supporters++;
                            break;
                    }

                    // 전투통계를 집계한다.

                    report.tAssist += player.playInfo.assistCount;
                    report.tKill += player.playInfo.killCount;
                    report.tDeath += player.playInfo.deathCount;
                    report.tDamage += player.playInfo.attackPoint;
                    report.tDamaged += player.playInfo.damagePoint;
                    report.tBattle += player.playInfo.battlePoint;
                    report.tSight += player.playInfo.sightPoint;
                    report.tCoin += player.playInfo.getCoin;
                    report.tHeal += player.playInfo.healAmount;
                    report.tTrooper += player.playInfo.trooperKillCount;
                    report.tTowerDamage += player.playInfo.towerAttackPoint;
                    // CS here is the sum of sentinel and demolisher kills per player.
                    report.tCS += player.playInfo.sentinelKillCount + player.playInfo.demolisherKillCount;
                }

                return report;
            }
        }


    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing `MatchLogReporter`.
     * `nicknames` starts empty and is filled by `initHonor`.
     */
    public class Honor{
        public String name;
        public String explain;
        public List<String> nicknames = new ArrayList<>();
        public Honor(String name, String explain){
            this.name = name;
            this.explain = explain;
        }
    }
}
