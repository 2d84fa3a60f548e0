/*
 * String constants for the game type ids that the API uses. RANK equals OpenAPI.TYPE_RATING, and
 * Row.isRating compares against it.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean;

public class Open_GameType{

    public final static String ALL="all";
    public final static String RANK ="rating";
    public final static String NORMAL ="normal";

}
