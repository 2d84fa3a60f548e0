/*
 * Fetches the ranking list, starting at offset 0 with up to limit rows. When a nickname is given,
 * it is first resolved to a player id through getPlayerId, and that id is passed to the ranks
 * request. A null nickname requests the list with a null player id. Missing or empty rows are
 * reported as emptyData; failing statuses and exceptions go to fail.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPI;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_Ranks;

import retrofit2.Response;

public class RankListLoader extends OpenAPILoader {
    private final OpenAPI loader = RetrofitConfig.INSTANCE.openAPI();
    private int limit;
    private String nickname;

    public RankListLoader(FragmentActivity activity, String nickname, Loader.UICallback<Open_Ranks> uiCallback, int limit) {
        this.activity = activity;
        this.nickname = nickname;
        this.uiCallback = uiCallback;
        this.limit = limit;
    }

    @Override
    public void startLoading() {
        try {
            String playerId = null;
            if(nickname != null) {
                playerId = getPlayerId(nickname);
            }

            // A nickname that did not resolve has already produced invalidUser inside getPlayerId,
            // so the method stops without sending the rank request.
            if(nickname != null && playerId == null) return;

            Response<Open_Ranks> rank = loader.ranks(0, limit, playerId).execute();
            if(!rank.isSuccessful()) {
                throw new OpenAPIFailResponseException(rank.code(), null);
            }

            Open_Ranks result = rank.body();

            // emptyData covers a null body, null rows and zero rows alike.
            if(result == null || result.rows == null || result.rows.size() == 0) {
                uiInteraction(() -> uiCallback.emptyData());
                return;
            }

            uiInteraction(() -> uiCallback.success(result));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }
}
