/*
 * Loads one position attribute by its id, with a one-hour file cache named "attr_" plus the id.
 * startLoading tries the file first. On a miss or an expired entry it calls the open API
 * synchronously, saves the body to the file and passes it to the callback. Failing statuses and
 * exceptions go to fail with the exception message.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.utils.ClientCacheUtil;

import retrofit2.Response;

public class PositionAttrLoader extends OpenAPILoader {
    private String attrId;
    private String cacheFileName;

    public PositionAttrLoader(FragmentActivity activity, String attrId, Loader.UICallback<Open_PositionAttr> loadObserver) {
        this.activity = activity;
        this.uiCallback = loadObserver;
        this.attrId = attrId;
        // Example: attribute id "101" is cached under the file name "attr_101"; the load and the
        // save both use this name.
        this.cacheFileName = "attr_"+attrId;
    }

    private Open_PositionAttr loadAttributeFromFile() {
        ClientCacheUtil<Open_PositionAttr> cu = new ClientCacheUtil<>(cacheFileName, activity.getApplicationContext());
        // 60*60*1*1000 = 3,600,000 ms, a one-hour maximum age; an older entry yields null and
        // triggers a network fetch.
        return cu.load(60 * 60 * 1 * 1000L);
    }

    private void saveAttributeToFile(Open_PositionAttr data) {
        ClientCacheUtil<Open_PositionAttr> cu = new ClientCacheUtil<>(cacheFileName, activity.getApplicationContext());

        cu.save(data);
    }

    @Override
    public void startLoading() {

        Open_PositionAttr cached = loadAttributeFromFile();
        if(cached != null) {
            uiInteraction(() -> uiCallback.success(cached));
            return;
        }

        try{
            Response<Open_PositionAttr> data = RetrofitConfig.INSTANCE.openAPI().positionAttrInfo(attrId).execute();

            if(!data.isSuccessful()) {
                throw new OpenAPIFailResponseException(data.code(), null);
            }

            // The body is saved before the callback is scheduled, so it is already on file when
            // the UI receives it.
            saveAttributeToFile(data.body());
            uiInteraction(() -> uiCallback.success(data.body()));
        } catch (Exception e) {
            e.printStackTrace();
            uiInteraction(() -> uiCallback.fail(e.getMessage()));
        }
    }
}
