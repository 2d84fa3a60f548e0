/*
 * Runs the given callback once on an AsyncTask background thread and returns the started task; any
 * exception the callback throws is caught and dropped, so callers never see it.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.os.AsyncTask;

public class AsyncTaskUtils {

    public interface Callback {
        void callback();
    }

    public static AsyncTask startAsyncTask(Callback callback) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    callback.callback();
                } catch (Exception e) {
                }
                return null;
            }
        }.execute();
    }

}
