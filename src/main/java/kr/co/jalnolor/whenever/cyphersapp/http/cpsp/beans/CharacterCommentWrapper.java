/*
 * Response body of getCharacterComments, holding the comments list.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.util.List;

public class CharacterCommentWrapper {
    public List<CharacterComment> comments;
}
