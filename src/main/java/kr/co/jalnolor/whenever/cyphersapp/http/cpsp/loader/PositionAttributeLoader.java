/*
 * Makes one blocking request for position attributes and hands either the body or an error text to
 * the UI callback through uiInteraction.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;

import retrofit2.Response;

public class PositionAttributeLoader extends CpspLoader {

    public PositionAttributeLoader(FragmentActivity activity, Loader.UICallback<PositionAttribute> uiCallback) {
        this.activity = activity;
        this.uiCallback = uiCallback;
    }

    @Override public void startLoading() {
        try {
            Response<PositionAttribute> response = cpsp.getPositionAttribute().execute();
            // Integer division groups codes by hundreds: 404/100 is 4, so it fails, while any code
            // below 400, such as 304, takes the success path.
            if (response.code() / 100 > 3) {
                uiInteraction(() -> {
                    uiCallback.fail(String.format("오류코드: %d", response.code()));
                });
                // Without this return the success callback would also run.
                return;
            }
            uiInteraction(() -> {
                uiCallback.success(response.body());
            });
        } catch (Exception e) {
            // Catches any exception, including I/O failure, and forwards its message, which may be
            // null.
            e.printStackTrace();
            uiInteraction(() -> {
                uiCallback.fail(e.getMessage());
            });
        }
    }
}
