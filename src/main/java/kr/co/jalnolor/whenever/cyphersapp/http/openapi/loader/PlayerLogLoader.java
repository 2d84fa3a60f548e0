/*
 * Loads a player's match history in pages, normal and rating, after resolving the nickname to a
 * player id. The first startLoading call runs searchNickname. It uses a cached bundle if one
 * exists; otherwise it fetches the first page of both match types in parallel through
 * multipleTask. The next-page cursors from either source are kept in next_normal and next_rating.
 * While either cursor is non-null, later startLoading calls run searchNext, which fetches only the
 * types that still have a cursor and advances them. Each call reuses the same cursor fields,
 * player id and multipleTask.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader.Logger;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPI;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLogBundle;

import retrofit2.Response;

public class PlayerLogLoader extends OpenAPILoader {
    private final OpenAPI loader = RetrofitConfig.INSTANCE.openAPI();

    /**
     * Page size sent as the limit on every log request, for first pages and later pages alike.
     */
    private final int LOG_LIMIT_COUNT = 100;
    /**
     * Cursors from the last response for each match type; null means that type has no further
     * page. When both are null, startLoading falls back to a fresh searchNickname.
     */
    private String next_normal, next_rating;
    private Context context;

    private String nickname;

    public PlayerLogLoader(FragmentActivity activity, String nickname, Context context, Loader.UICallback<Open_PlayerLogBundle> uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
        this.nickname = nickname;
        this.context = context;
        // Preloads the player id from the one-hour file cache, so getPlayerId can skip its network
        // lookups.
        loadPlayerIdFromFile(context, nickname);
    }

    public boolean isExistNext() {
        return next_normal != null || next_rating != null;
    }

    private Open_PlayerLogBundle getCachedPlayerLogBundle(String playerId) {
        // Without a context there is no file cache, so every search goes to the network.
        if (context == null) return null;
        return Open_PlayerLogBundle.loadPlayerLogBundleFromFile(context, playerId);
    }

    private Open_PlayerLog loadPlayerLog(String playerId, String matchtype, String startDate, String endDate) throws Exception {
        Response<Open_PlayerLog> data = loader.playerLog(playerId, matchtype, LOG_LIMIT_COUNT, startDate, endDate).execute();

        if (!data.isSuccessful()) {
            // The request URL and status are submitted to Logger. The failure is then thrown with
            // a message naming the nickname, and that message reaches the UI through fail.
            String url = data.raw().request().url().toString();
            Logger.INSTANCE.submit("PlayerLogError " + data.code(), url);
            throw new OpenAPIFailResponseException(data.code(), nickname + "의 전적 로드 실패");
        }

        return data.body();
    }

    /**
     * Overload for later pages: the server's cursor takes the place of the match type and the date
     * range.
     */
    private Open_PlayerLog loadPlayerLog(String playerId, String next) throws Exception {
        Response<Open_PlayerLog> data = loader.nextPlayerLog(playerId, next, LOG_LIMIT_COUNT).execute();

        if (!data.isSuccessful()) {
            String url = data.raw().request().url().toString();
            Logger.INSTANCE.submit("PlayerLogError " + data.code(), url);
            throw new OpenAPIFailResponseException(data.code(), nickname + "의 전적 로드 실패");
        }

        return data.body();
    }

    private void searchNickname() {
        try {
            String playerId = getPlayerId(nickname);
            // Null means getPlayerId has already sent invalidUser to the UI, so nothing more is
            // reported.
            if (playerId == null) return;

            if (context != null) {
                // Writes the resolved id back to the one-hour file cache, refreshing its age.
                savePlayerIdToFile(context, nickname);
            }

            Open_PlayerLogBundle bundle = getCachedPlayerLogBundle(playerId);
            // On a cache hit, the cursors are restored from the cached pages, so the next
            // startLoading continues paging after the cached data instead of starting over.
            if (bundle != null) {
                Log.i("cache hit", String.format("%s", playerId));

                if (bundle.rank != null) {
                    this.next_rating = bundle.rank.getNext();
                }

                if (bundle.normal != null) {
                    this.next_normal = bundle.normal.getNext();
                }

                uiInteraction(() -> uiCallback.success(bundle));
                return;
            }

            Log.i("cache miss", String.format("%s", playerId));

            // Both tasks write into this one bundle and into the cursor fields; the lambdas can
            // capture it because it is effectively final.
            Open_PlayerLogBundle finalBundle = new Open_PlayerLogBundle();

            multipleTask.addTask(() -> {
                try {
                    finalBundle.normal = loadPlayerLog(playerId, "normal", null, null);
                    next_normal = finalBundle.normal.getNext();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are collected rather than thrown, so one failing match type does
                    // not stop the other task; throwExceptionIfExist rethrows after start.
                    multipleTask.addException(e);
                }
            });

            multipleTask.addTask(() -> {
                try {
                    finalBundle.rank = loadPlayerLog(playerId, "rating", null, null);
                    next_rating = finalBundle.rank.getNext();
                } catch (Exception e) {
                    e.printStackTrace();
                    multipleTask.addException(e);
                }
            });

            multipleTask.start();
            multipleTask.throwExceptionIfExist();

            uiInteraction(() -> uiCallback.success(finalBundle));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }

    private void searchNext() {
        try {
            String playerId = getPlayerId(nickname);
            if (playerId == null) return;

            // A field left null marks a type that returned no page; a type whose cursor was
            // already null is skipped and stays null.
            Open_PlayerLogBundle bundle = new Open_PlayerLogBundle(null, null);

            multipleTask.addTask(() -> {
                if (next_normal != null) {
                    try {
                        bundle.normal = loadPlayerLog(playerId, next_normal);
                        next_normal = bundle.normal.getNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                        multipleTask.addException(e);
                    }
                }
            });

            multipleTask.addTask(() -> {
                if (next_rating != null) {
                    try {
                        bundle.rank = loadPlayerLog(playerId, next_rating);
                        next_rating = bundle.rank.getNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                        multipleTask.addException(e);
                    }
                }
            });

            multipleTask.start();
            multipleTask.throwExceptionIfExist();

            // If neither type produced a page, the UI gets emptyData instead of success.
            if (bundle.rank == null && bundle.normal == null) {
                uiInteraction(() -> uiCallback.emptyData());
                return;
            }

            uiInteraction(() -> uiCallback.success(bundle));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }

    @Override
    public void startLoading() {
        // The cursor state selects the path. Example: after a first search that returned a normal
        // cursor "x" and a null rating cursor, the next call runs searchNext and fetches only
        // normal with "x".
        if (isExistNext())
            searchNext();
        else
            searchNickname();
    }
}
