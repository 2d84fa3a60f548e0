/*
 * Fetches the log of one match by its id. It first tries a file copy through
 * Open_MatchLog.loadMatchLogFromFile, and otherwise calls the open API synchronously. Before the
 * response goes to the UI callback, each player whose character name is null gets "unknown", so UI
 * code reading that name does not meet null. Errors, including non-successful HTTP status codes,
 * are reported through fail with the exception message.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPI;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;

import retrofit2.Response;

public class MatchLogLoader extends OpenAPILoader {
    private final OpenAPI loader = RetrofitConfig.INSTANCE.openAPI();
    private String matchId;
    private Context context;

    public MatchLogLoader(FragmentActivity activity, String matchId, Context context, Loader.UICallback<Open_MatchLog> uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
        this.matchId = matchId;
        this.context = context;
    }

    @Override
    public void startLoading() {
        // The match id alone selects the file; a non-null result is returned to the UI without any
        // network call.
        Open_MatchLog cachedData = Open_MatchLog.loadMatchLogFromFile(context, matchId);
        if(cachedData != null) {
            uiInteraction(() -> uiCallback.success(cachedData));
            return;
        }

        try {
            Response<Open_MatchLog> data = loader.matchLog(matchId).execute();

            if(!data.isSuccessful())
                throw new OpenAPIFailResponseException(data.code(), null);

            Open_MatchLog result = data.body();

            // A null body or a null player list throws here, and the catch turns that into a fail
            // callback.
            for(int i = 0; i < result.players.size(); i++) {
                if(result.players.get(i).playInfo.characterName == null) {
                    result.players.get(i).playInfo.characterName = "unknown";
                }
            }

            // data.body() returns the same object as result, so the callback receives the names
            // patched above.
            uiInteraction(() -> uiCallback.success(data.body()));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }
}
