/*
 * Holds one party member's id, nickname and character. It is built either field by field or from a
 * match-log player.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.io.Serializable;

public class Open_PartyInfo implements Serializable {

    public String playerId;
    public String nickname;
    public String characterId;
    /**
     * The field name is spelled as is, and the constructors and any serialized form depend on it.
     */
    public String charcterName;

    public Open_PartyInfo(String playerId,String nickname,String characterId,String charcterName){
        this.playerId=playerId;
        this.nickname=nickname;
        this.characterId=characterId;
        this.charcterName=charcterName;
    }

    /**
     * Reads the character straight from the player's playInfo, so that field must be set first.
     */
    public Open_PartyInfo(Open_MatchLog.Player player){
        playerId=player.playerId;
        nickname=player.nickname;
        characterId=player.playInfo.characterId;
        charcterName=player.playInfo.characterName;
    }

}
