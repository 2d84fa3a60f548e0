/*
 * Base class for open API loaders that resolves a nickname to a player id on top of Loader. The
 * resolved id is kept in the playerId field, so once getPlayerId or loadPlayerIdFromFile has found
 * it, later calls skip the network. savePlayerIdToFile writes that same field, so it only stores
 * an id after one of them has set it. getPlayerId asks the cpsp service first, then the open API
 * nickname search, and reports an unknown nickname through invalidUser instead of an exception.
 * Subclasses implement startLoading and set activity and uiCallback.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import android.content.Context;

import java.io.IOException;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PlayerId;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.Open_Response;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerBaseInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerInfo;
import kr.co.jalnolor.whenever.cyphersapp.utils.ClientCacheUtil;

import retrofit2.Response;

public abstract class OpenAPILoader extends Loader {

    @Override
    public abstract void startLoading();
    /**
     * Per-instance memo of the resolved player id; it stays null until a lookup succeeds.
     */
    private String playerId = null;

    public String loadPlayerIdFromFile(Context context, String nickname) {
        ClientCacheUtil<String> cu = new ClientCacheUtil<>(nickname, context);
        // A file entry counts only if it is under one hour old (60*60*1*1000 = 3,600,000 ms). A
        // miss returns null and leaves the field unchanged.
        String pid = cu.load(60 * 60 * 1 * 1000L);
        if(pid != null) playerId = pid;
        return pid;
    }

    public void savePlayerIdToFile(Context context, String nickname) {
        ClientCacheUtil<String> cu = new ClientCacheUtil<>(nickname, context);
        cu.save(playerId);
    }

    /**
     * Asks the cpsp service over the network. A non-200 status or an IOException yields null, so
     * getPlayerId falls back to the open API search.
     */
    private String getChachedPlayerId(String nickname) {
        try {
            Response<PlayerId> playerId = RetrofitConfig.INSTANCE.cpsp().getPlayerId(nickname).execute();
            if(playerId.code() == 200) {
                return playerId.body().getPlayerId();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getPlayerId(String nickname) throws Exception {

        if (playerId != null) return playerId;

        String playerId = getChachedPlayerId(nickname);
        if (playerId != null) {
            this.playerId = playerId;
            return playerId;
        }

        Response<Open_PlayerBaseInfo> playerId_data = RetrofitConfig.INSTANCE.openAPI().playerId(nickname).execute();

        if (playerId_data.isSuccessful()) {
            Open_PlayerBaseInfo result = playerId_data.body();
            // A null body or empty rows means no player has that nickname: the UI gets invalidUser
            // and null is returned, so callers must stop on null. When several rows match, only
            // the first is used.
            if (result == null || result.rows == null || result.rows.size() == 0) {
                uiInteraction(() -> uiCallback.invalidUser());
                return null;
            } else {
                return this.playerId = result.rows.get(0).playerId;
            }
        } else if (playerId_data.code() == Open_Response.not_found) {
            uiInteraction(() -> uiCallback.invalidUser());
            return null;
        } else {
            throw new OpenAPIFailResponseException(playerId_data.code(), null);
        }
    }

    /**
     * Returns the body without a status check, so callers get null when the response is
     * unsuccessful.
     */
    public Open_PlayerInfo getPlayerInfo(String playerId) throws Exception {
        return RetrofitConfig.INSTANCE.openAPI().playerInfo(playerId).execute().body();
    }
}
