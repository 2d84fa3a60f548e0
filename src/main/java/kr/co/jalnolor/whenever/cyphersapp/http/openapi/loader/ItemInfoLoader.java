/*
 * Loads the details of one item by its id. If the app cache holds an entry younger than one day,
 * that entry is used; otherwise the item is fetched from the open API, stored in the cache and
 * passed to the UI callback. startLoading runs the network call synchronously with execute(), so
 * it must be called off the main thread. Successes and failures reach the callback only through
 * uiInteraction.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.entity.CacheData;
import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPI;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_ItemInfo;

import retrofit2.Response;

public class ItemInfoLoader extends OpenAPILoader {
    private final OpenAPI loader = RetrofitConfig.INSTANCE.openAPI();
    private String itemId;
    /**
     * 60*60*1000*24 = 86,400,000 ms, one day. This is passed as the maximum age to CacheData.load,
     * so older entries count as misses.
     */
    private final long expTime = 60 * 60 * 1000 * 24; // 1일 캐시

    public ItemInfoLoader(FragmentActivity activity, String itemId, Loader.UICallback<Open_ItemInfo> uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
        this.itemId = itemId;
    }

    @Override
    public void startLoading() {

        // The item id is the cache key for both this load and the save below, so each item id has
        // its own entry.
        Open_ItemInfo cached = CacheData.<Open_ItemInfo>getInstance(activity).load(itemId, expTime);
        if (cached != null) {
            uiInteraction(() -> uiCallback.success(cached));
            return;
        }

        try{
            Response<Open_ItemInfo> data = RetrofitConfig.INSTANCE.openAPI().itemInfo(itemId).execute();

            if(!data.isSuccessful()) {
                // A non-successful status becomes an exception, so the catch block reports it
                // through fail with the exception message.
                throw new OpenAPIFailResponseException(data.code(), null);
            }

            CacheData.getInstance(activity).save(itemId,data.body());

            uiInteraction(() -> uiCallback.success(data.body()));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }
}
