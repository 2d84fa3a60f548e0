/*
 * These are the client-side models for a Cyphers-style game stats service: a Retrofit interface
 * plus the data classes its JSON responses map into. The usual path starts with a nickname search
 * that yields a playerId. That id then drives the profile, match-history, report and ranking
 * calls. A matchId taken from a history row fetches the full match. Failed responses are turned
 * into readable text through a status-code table.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi;

import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_CharacterRank;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_ItemInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerBaseInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_Ranks;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OpenAPI {

    /**
     * Value sent as the gameTypeId query in playerLog. It matches the strings that Open_GameType
     * compares rows against.
     */
    String TYPE_NORMAL="normal";
    String TYPE_RATING="rating";

    /**
     * Searches players by nickname. The resulting rows hold the playerId that every
     * /players/{playerId} call below needs.
     */
    @GET("/players")
    Call<Open_PlayerBaseInfo> playerId(@Query("nickname")String nickname);

    @GET("/players/{playerId}")
    Call<Open_PlayerInfo> playerInfo(@Path("playerId") String playerId);

    @GET("/players/{playerId}/matches")
    Call<Open_PlayerLog> playerLog(@Path("playerId") String playerId, @Query("gameTypeId") String gameType, @Query("limit") Integer limit, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Fetches a later page of the same history. It passes the next token that the previous page
     * carried in matches.next, which Open_PlayerLog.getNext exposes.
     */
    @GET("/players/{playerId}/matches")
    Call<Open_PlayerLog> nextPlayerLog(@Path("playerId") String playerId, @Query("next") String next, @Query("limit") Integer limit);

    @GET("/matches/{matchId}")
    Call<Open_MatchLog> matchLog(@Path("matchId") String matchId);

    /**
     * Pages through the rating ranking by offset and limit. It can also be narrowed by a playerId.
     */
    @GET("/ranking/rating")
    Call<Open_Ranks> ranks(@Query("offset")Integer offset,@Query("limit")Integer limit,@Query("playerId")String playerId);

    /**
     * The argument, whatever its name, fills the attributeId path segment.
     */
    @GET("/positions/attributes/{attributeId}")
    Call<Open_PositionAttr> positionAttrInfo(@Path("attributeId")String charId);

    @GET("/players/{playerId}/report")
    Call<Open_PlayerReport> playerReport(@Path("playerId") String playerId,@Query("withSolo")String  withSolo);

    /**
     * The rankingType value comes from Open_CharacterRank.getRankTypeTable, which maps display
     * labels to these API keys.
     */
    @GET("/ranking/cypher/{characterId}")
    Call<Open_CharacterRank> characterRank(@Path("characterId")String charId,@Query("rankingType")String rankingType,@Query("limit")String limit);

    @GET("/items/{itemId}")
    Call<Open_ItemInfo> itemInfo(@Path("itemId")String itemId);

}
