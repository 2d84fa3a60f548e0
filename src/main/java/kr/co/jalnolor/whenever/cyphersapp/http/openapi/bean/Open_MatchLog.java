/*
 * Models one match: its teams, the players in it, and each player's items and play stats. It can
 * cache itself per matchId through ClientCacheUtil. It splits players into the winning and losing
 * side and scores each player with a per-position logistic formula. getAce ties these together by
 * picking the top scorer on the winning side. The inner PlayInfo adds display text and each
 * player's share of the team totals taken from a MatchLogReporter.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.util.MatchLogReporter;
import kr.co.jalnolor.whenever.cyphersapp.utils.ClientCacheUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class Open_MatchLog implements Serializable {

    public List<Player> players;
    public String gameTypeId;
    public String date;
    public List<Team> teams;

    private Open_MatchLog(){}

    /**
     * Loads the cached copy stored under matchId. It passes 1000*60*60*24 = 86,400,000, one day in
     * milliseconds, to load.
     */
    public static Open_MatchLog loadMatchLogFromFile(Context context,String matchId){
        ClientCacheUtil<Open_MatchLog> cacheUtil=new ClientCacheUtil<Open_MatchLog>(matchId,context);
        return cacheUtil.load(1000L*60*60*24);
    }

    /**
     * Writes this match under its matchId so loadMatchLogFromFile can find it by the same key.
     */
    public void saveMatchLogToFile(Context context,String matchId){
        ClientCacheUtil<Open_MatchLog> cacheUtil=new ClientCacheUtil<Open_MatchLog>(matchId,context);
        cacheUtil.save(this);
    }

    /**
     * 승리팀의 에이스를 반환합니다
     */
    public Player getAce(){
        // Picks the winning side's players through getPlayers(true), then keeps the one with the
        // highest getScore.
        List<Player> winPloayers=getPlayers(true);
        Player ace=winPloayers.get(0);
        for(Player player:winPloayers){
            // The comparison is strict, so when scores tie the player listed first stays the ace.
            if(ace.getScore()<player.getScore()) ace=player;
        }
        return ace;
    }

    /**
     * win:true/lose:false
     */
    public List<Player> getPlayers(boolean win){
        Team matchTeam=null;
        // The last team whose result lines up with the flag is the one used. Asking for the winner
        // matches a "win" result, and asking for the loser matches any other result.
        for(Team team:this.teams){
            if(team.result.equals(Open_PlayInfo.RESULT_WIN)==win){ //승리팀 정보 반환 win조건일때만 승리팀초기화 win==lose이면 패배팀으로 초기화
                matchTeam=team;
            }
        }

        List<Player> matchPlayers=new ArrayList<>();

        // If no team fits, for example when every team has the same result, an empty list comes
        // back.
        if(matchTeam==null) return matchPlayers;

        //team의 player들과 이름이 같은 플레이어 정보만 추출
        for(Player player:players){
            // Players are kept in the order of the match-wide players list, not the team's order.
            for(String teamplayer:matchTeam.players){
                if(teamplayer.equals(player.playerId)){
                    matchPlayers.add(player);
                    // The break stops the inner loop at the first match, so each player is added
                    // once even if a team lists an id twice.
                    break;
                }
            }
        }

        return matchPlayers;
    }

    /**
     * A team holds only player ids, which getPlayers resolves against the match-wide players list.
     */
    public class Team implements Serializable {
        public ArrayList<String> players;
        public String result;
    }

    public class Player implements Serializable{
        public Open_InGamePosition position;
        public String playerId;
        public String nickname;
        public List<Item> items;

        public class Item implements Serializable{
            public String itemId;
            public String itemName;
            public String slotCode;
            public String slotName;
            public String rarityCode;
            public String rarityName;
            public String equipSlotName;
        }

        public PlayInfo playInfo;

        /**
         * Adds this match's party id and per-match display text to the shared play stats.
         */
        public class PlayInfo extends Open_PlayInfo implements Serializable{
            public String partyId;

            public String getHeaderText(){
                // Builds the bracketed header from the party size, the pick mode and the raid
                // flag. With partyUserCount 2, random false and no raid, it gives "[2인파티/선택]".
                return String.format("[%s/%s%s]",partyUserCount==0?"솔로":partyUserCount+"인파티",random?"랜덤":"선택",isRaidGame()?"/난입":"");
            }

            public String getReporting(MatchLogReporter reporter, boolean win){
                MatchLogReporter.TotalReport.Report match;
                // The win flag picks which side's totals the player is compared against, so it
                // should match the player's own team.
                if(win) match=reporter.getTotalReport().winnerReport;
                else match=reporter.getTotalReport().loserReport;
                // Each of the four stats is shown as readable text followed by the player's share
                // of that team total. A getPersent result of 0.253 prints "25.3%".
                return String.format(
                        "입힌 피해량: %s(%s)\n" +
                                "받은 피해량: %s(%s)\n" +
                                "전투참여: %s(%s)\n" +
                                "시야: %s(%s)",
                        Common.readability(attackPoint),
                        String.format("%.1f",(reporter.getTotalReport().getPersent(attackPoint, match.tDamage)*100))+"%",
                        Common.readability(damagePoint),
                        String.format("%.1f",(reporter.getTotalReport().getPersent(damagePoint, match.tDamaged)*100))+"%",
                        Common.readability(battlePoint),
                        String.format("%.1f",(reporter.getTotalReport().getPersent(battlePoint, match.tBattle)*100))+"%",
                        Common.readability(sightPoint),
                        String.format("%.1f",(reporter.getTotalReport().getPersent(sightPoint, match.tSight)*100))+"%");
            }
        }


        /**
         * 아래의 회귀식을 사용하여 플레이어의 팀 기여도 및 활약 정도를 수치화합니다.
         */
        public float getScore(){
            // A position name that fits no case leaves res at 0. The logistic step then gives
            // 1/(1+e^0) = 0.5.
            float res=0;
            switch(position.name){
                case "탱커":{
                    // A tank with 1 kill and every other stat at 0 scores -0.0753+0.1876 = 0.1123.
                    // The logistic step turns that into about 0.528.
                    res=(float)(
                            -0.0753
                                    +0.0231*playInfo.level
                                    +0.1876*playInfo.killCount
                                    -0.2552*playInfo.deathCount
                                    +0.2948*playInfo.assistCount
                                    -0.00005*playInfo.attackPoint
                                    -0.00003*playInfo.damagePoint
                                    -0.002*playInfo.battlePoint
                                    +0.0005*playInfo.sightPoint
                    );
                    break;
                }
                case "서포터":{
                    res=(float)(
                            -0.0324
                                    -0.0194*playInfo.level
                                    +0.1528*playInfo.killCount
                                    -0.2075*playInfo.deathCount
                                    +0.2089*playInfo.assistCount
                                    -0.00001*playInfo.attackPoint
                                    -0.00008*playInfo.damagePoint
                                    -0.00009*playInfo.battlePoint
                                    +0.0002*playInfo.sightPoint
                    );
                    break;
                }
                case "근거리딜러":{
                    res=(float)(
                            -0.0361
                                    -0.0049*playInfo.level
                                    +0.2774*playInfo.killCount
                                    -0.1721*playInfo.deathCount
                                    +0.2774*playInfo.assistCount
                                    -0.00002*playInfo.attackPoint
                                    -0.00007*playInfo.damagePoint
                                    +0.0004*playInfo.battlePoint
                                    -0.003*playInfo.sightPoint
                    );
                    break;
                }
                case "원거리딜러":{
                    res=(float)(
                            -0.0381
                                    -0.0059*playInfo.level
                                    +0.2786*playInfo.killCount
                                    -0.1577*playInfo.deathCount
                                    +0.3508*playInfo.assistCount
                                    -0.00003*playInfo.attackPoint
                                    -0.0001*playInfo.damagePoint
                                    -0.0034*playInfo.battlePoint
                                    +0.0001*playInfo.sightPoint
                    );
                    break;
                }
            }
            // The logistic function squeezes the linear score into the range 0 to 1. This lets
            // players in different positions be compared by getAce.
            res=(float) (1/(1+Math.exp(res*-1)));
            return res;
        }
    }

}
