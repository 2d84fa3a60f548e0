/*
 * Holds one player's stats for a single match. It is shared by match-history rows and match-log
 * players, and it formats those stats into the Korean text blocks the screens show.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class Open_PlayInfo implements Serializable{

    /**
     * The API's result strings. isWin and Open_MatchLog.getPlayers compare against RESULT_WIN.
     */
    public static final String RESULT_WIN="win";
    public static final String RESULT_LOSE="lose";

    public String playTypeName;
    public boolean random;
    public int partyUserCount;
    public int killCount;
    public int deathCount;
    public int assistCount;
    public int playTime;
    public int level;
    public String characterId;
    public String characterName;
    public int sentinelKillCount;
    public int demolisherKillCount;
    public int guardianKillCount;
    public int guardTowerKillCount;
    public int attackPoint;
    public int damagePoint;
    public int battlePoint;
    public int sightPoint;
    public int getCoin;
    public int spendCoin;
    public int spendConsumablesCoin;
    public int healAmount;
    public int trooperKillCount;
    public String result;
    public int towerAttackPoint;
    public List<Open_PartyInfo> partyInfo;

    /**
     * Divides kills plus assists by deaths, counting zero deaths as one. With 4 kills, 2 assists
     * and 3 deaths this gives 2.0. With 5 kills, 1 assist and 0 deaths it gives 6.0.
     */
    public float getKDA(){
        return (float)(killCount+assistCount)/(deathCount==0?1:deathCount);
    }

    public String getKDAText(){
        // Formats with two decimals and a point suffix, so a KDA of 2.0 shows as "2.00점".
        return String.format("%.2f점",getKDA());
    }

    /**
     * Returns three lines: the K/D/A counts, the KDA, and CS. Dividing by playTime/60f treats
     * playTime as seconds. For example, 30 CS over 900 seconds is 30/15 = 2.0 per minute.
     */
    public String getLeftReport(){
        String res= String.format("%d킬 %d데스 %d도움\n",killCount,deathCount,assistCount);
        res += String.format("KDA: %s\n",getKDAText());
        // Per minute of play time, counting the part of a minute too.
        res += String.format("CS: %s (분당 %.1f)",Common.readability(sentinelKillCount+demolisherKillCount),((float)(sentinelKillCount+demolisherKillCount)/(playTime/60f)));

        return res;
    }

    /**
     * Builds a new five-entry map of label to formatted value on every call. getReportKey and
     * getReportValue both walk it.
     */
    private HashMap<String,String> getReports(){
        HashMap<String,String> map=new HashMap<>();
        map.put("공격량/피해량",String.format("%s/%s",Common.readability(attackPoint),Common.readability(damagePoint)));
        map.put("타워 공격량",String.format("%s",Common.readability(towerAttackPoint)));
        map.put("전투참여/시야",String.format("%s/%s",Common.readability(battlePoint),Common.readability(sightPoint)));
        map.put("획득/소모 코인량",String.format("%s/%s",Common.readability(getCoin),Common.readability(spendCoin)));
        map.put("힐량",String.format("%s",Common.readability(healAmount)));
        return map;
    }

    /**
     * Lists each label with a colon, one per line. It is meant to sit beside getReportValue, whose
     * lines come from a map with the same keys built the same way.
     */
    public String getReportKey(){
        StringBuilder builder=new StringBuilder();
        for(String key:getReports().keySet()){
            builder.append(key+": \n");
        }
        // Drops the last character, the trailing newline. The map is never empty, so the builder
        // always has one to drop.
        builder.delete(builder.length()-1,builder.length());
        return builder.toString();
    }
    public String getReportValue(){
        HashMap<String,String> map=getReports();
        StringBuilder builder=new StringBuilder();
        for(String key:map.keySet()){
            builder.append(map.get(key)+"\n");
        }
        // Removes the trailing newline, just as getReportKey does.
        builder.delete(builder.length()-1,builder.length());
        return builder.toString();
    }

    /**
     * Calling equals on the literal keeps a null playTypeName from throwing, and it returns false.
     */
    public boolean isRaidGame(){
        return "난입".equals(playTypeName);
    }

    /**
     * This is the same sentinel-plus-demolisher total that getLeftReport shows as CS.
     */
    public int getCS(){
        return demolisherKillCount+sentinelKillCount;
    }

    public int getDestroyCount(){
        return guardianKillCount+guardTowerKillCount;
    }

    /**
     * A null result counts as not won.
     */
    public boolean isWin(){
        return result!=null && result.equals(RESULT_WIN);
    }
}
