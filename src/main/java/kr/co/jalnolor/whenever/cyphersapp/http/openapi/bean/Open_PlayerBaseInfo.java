/*
 * Holds the result of the nickname search. Each row gives a playerId for the other endpoints,
 * along with the nickname and grade.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.util.ArrayList;

public class Open_PlayerBaseInfo{

    public ArrayList<Player> rows;

    private Open_PlayerBaseInfo(){}

    public class Player{
        public String playerId;
        public String nickname;
        public int grade;
    }

}
