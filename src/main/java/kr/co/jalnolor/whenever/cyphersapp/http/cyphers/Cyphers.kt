/*
 * Declares Retrofit calls for character statistics. Each method posts its arguments as
 * form-encoded fields to a stats path and returns an unexecuted Call, which the caller must
 * execute or enqueue to get the parsed bean.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cyphers

import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.CharacterSelectPercent
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.CharacterWinRate
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.ItemSearchResult

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All three requests share dayType and grade. The select-rate call sends only those two fields,
 * while the others add filters for character and parts, or for select and total-count types.
 */
interface Cyphers {
    // 아이템 목록 불러오기
    @FormUrlEncoded
    @POST("/cyphers/game/stat/charac/item/list.json")
    fun listItem(
        @Field("dayType") dayType: String,
        @Field("grade") grade: String,
        @Field("characName") characName: String,
        @Field("partsName") partsName: String
    ): Call<ItemSearchResult>

    // 승률 표 데이터 응답
    @FormUrlEncoded
    @POST("/cyphers/game/stat/charac/winrate/list.json")
    fun getCharacterWinRate(
        @Field("dayType") dayType: String,
        @Field("grade") grade: String,
        @Field("selecType") selecType: String,
        @Field("totalCntType") totalCntType: String
    ): Call<CharacterWinRate>

    // 선택률 데이터 응답
    @FormUrlEncoded
    @POST("/cyphers/game/stat/charac/play/list.json")
    fun getCharacterSelectPersent(
        @Field("dayType") dayType: String,
        @Field("grade") grade: String
    ): Call<CharacterSelectPercent>
}
