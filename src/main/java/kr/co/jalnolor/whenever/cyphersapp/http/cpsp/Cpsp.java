/*
 * Declares the Retrofit endpoints of the app's own backend. Form-encoded POSTs send reports, logs,
 * character comments, ad actions and post votes, and GETs fetch characters, skills, statistics,
 * contributors, remote config and posts into the bean classes. Each method returns an unexecuted
 * Call. In this code, Characters and MyAdvertise get the service from
 * RetrofitConfig.INSTANCE.cpsp() and run it with execute(), which blocks the calling thread until
 * the reply arrives.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp;

import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.AnalyzedPositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterCommentWrapper;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterStatistics;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.ContributerWrapper;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MatchUp;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MyAdvertise;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PlayerId;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Post;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PostEvaluation;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PostList;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RcmdItems;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RemoteConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Skills;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.SynergyInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Cpsp {
    /**
     * The Java parameter names differ from the form field names: from is sent as email,
     * attachImage as img, and title as ref, while content keeps its name.
     */
    @FormUrlEncoded
    @POST("/reports.php")
    Call<String> createReport(@Field("email") String from,
                              @Field("img") String attachImage,
                              @Field("content") String content,
                              @Field("ref") String title);

    /**
     * Sends title, description and version as form fields and returns the response body as a raw
     * String, which is not parsed here.
     */
    @FormUrlEncoded
    @POST("/logs.php")
    Call<String> createLog(@Field("title") String title,
                           @Field("description") String description,
                           @Field("version") String version);

    /**
     * The English name goes under nameEN, the same key that getCharacterComments uses as its query
     * parameter.
     */
    @FormUrlEncoded
    @POST("/characters/comments/")
    Call<String> createCharacterComment(@Field("nameEN") String nameEn,
                                        @Field("comment") String comment);

    /**
     * type is the action name. Advertise sends "load" or "click", with the ad id turned into a
     * string.
     */
    @FormUrlEncoded
    @POST("/advertise/statistics.php")
    Call<MyAdvertise> sendAdvertiseAction(@Field("id") String id,
                                          @Field("type") String type);

    /**
     * The post is identified by ref_postId, the same key that getPostEvaluation reads back.
     */
    @FormUrlEncoded
    @POST("/posts/evaluate.php")
    Call<String> evaluatePost(@Field("ref_postId") String postId,
                              @Field("evaluate") String evaluate);

    /**
     * The server time comes back as a plain String, and no format is applied to it here.
     */
    @GET("/clock.php")
    Call<String> getCurrentTime();

    /**
     * MyAdvertise passes its UNIT constant, "android", as the unit query.
     */
    @GET("/advertise/")
    Call<MyAdvertise> getAdvertise(@Query("unit") String unit);

    @GET("/characters/comments/")
    Call<CharacterCommentWrapper> getCharacterComments(@Query("nameEN") String nameEn);

    @GET("/players")
    Call<PlayerId> getPlayerId(@Query("nickname") String nickname);

    @GET("/characters")
    Call<Characters> getCharacterList();

    @GET("/characters/skills.php")
    Call<Skills> getSkill(@Query("nameEN") String nameEn);

    /**
     * Recommended items are looked up by English name together with a tier string.
     */
    @GET("/statistics/items.php")
    Call<RcmdItems> rcmdItems(@Query("nameEN") String nameEn, @Query("tier") String tier);

    @GET("/statistics/characters.php")
    Call<CharacterStatistics> cypherStatistics();

    /**
     * The position, matchup and synergy statistics are keyed by the Korean name under nameKR
     * rather than by nameEN.
     */
    @GET("/statistics/positions.php")
    Call<AnalyzedPositionAttr> analyzePositionAttr(@Query("nameKR") String nameKR);

    @GET("/statistics/matchup.php")
    Call<MatchUp> matchup(@Query("nameKR") String nameKR);

    @GET("/statistics/synergy.php")
    Call<SynergyInfo> synergy(@Query("nameKR") String nameKR);

    @GET("/contributers")
    Call<ContributerWrapper> getContributers();

    @GET("/config/")
    Call<RemoteConfig> getRemoteConfig();

    @GET("/posts/")
    Call<PostList> getPostList();

    @GET("/positions")
    Call<PositionAttribute> getPositionAttribute();

    @GET("/posts/evaluate.php")
    Call<PostEvaluation> getPostEvaluation(@Query("ref_postId") String postId);

    /**
     * Uses the same /posts/ path as getPostList, and only the idx query separates one post from
     * the list.
     */
    @GET("/posts/")
    Call<Post> getPost(@Query("idx") String idx);
}
