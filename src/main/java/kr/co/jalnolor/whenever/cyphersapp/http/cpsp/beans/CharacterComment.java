/*
 * A serializable character comment with its creation date, collected by CharacterCommentWrapper.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.io.Serializable;

public class CharacterComment implements Serializable {
    public String comment;
    public String createDate;

    public CharacterComment(String comment, String createDate) {
        this.comment = comment;
        this.createDate = createDate;
    }
}
