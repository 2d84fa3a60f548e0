/*
 * Base class for data loaders tied to a screen. A subclass starts its work in startLoading and
 * hands results back through uiInteraction, which runs them on the activity's UI thread and
 * reports any thrown exception to uiCallback.fail. activity and uiCallback must both be set before
 * uiInteraction runs.
 */
package kr.co.jalnolor.whenever.cyphersapp.http;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.http.task.MultipleTask;

public abstract class Loader {

    protected FragmentActivity activity;
    protected MultipleTask multipleTask = new MultipleTask();
    protected UICallback uiCallback;

    public abstract void startLoading();

    protected void uiInteraction(Runnable runnable) {
        activity.runOnUiThread(() -> {
            // Work is dropped once the activity is destroyed, so a late result never touches views
            // that are gone.
            if (!activity.isDestroyed()) {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    uiCallback.fail(e.getMessage());
                }
            }
        });
    }

    public void setUiCallback(UICallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    public interface UICallback<ResultData> {
        void success(ResultData resultData);

        void fail(String errorMsg);

        void invalidUser();

        void emptyData();
    }

}
