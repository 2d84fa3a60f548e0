/*
 * Holds one searched nickname, trimmed on creation, plus a fixed flag; serializable so it can be
 * stored whole.
 */
package kr.co.jalnolor.whenever.cyphersapp.reactive.beans;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    public String nickname;
    public boolean isFixed;

    public SearchHistory(String nickname) {
        // A null nickname throws here.
        this.nickname = nickname.trim();
    }

    @Override
    public String toString() {
        return "SearchHistory{" +
                "nickname='" + nickname + '\'' +
                '}';
    }
}
