/*
 * Response shape for ranked players; each Player row carries rank, rating points, grade, nickname,
 * clan and id.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

import java.util.ArrayList;

public class Open_Ranks {
    private Open_Ranks(){};
    public ArrayList<Player> rows;
    public class Player {
        public int rank;
        public int ratingPoint;
        public String nickname;
        public int grade;
        public String clanName;
        public String playerId;
    }
}
