/*
 * Loads the app's own ad for the android unit and caches it in a static field. useAdvertise
 * fetches with a blocking call when nothing is cached and then always calls back, passing an empty
 * MyAdvertise if loading failed. Advertise reports load and click events on separate threads and
 * only prints failures.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans;

import java.io.IOException;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.utils.SimpleCallback;

import retrofit2.Response;

public class MyAdvertise {
    public static final String UNIT = "android";
    /**
     * Loaded by the first useAdvertise; setMyAdvertise(null) makes the next call load again.
     */
    private static MyAdvertise myAdvertise;

    public List<Advertise> ads;

    public Advertise getAdvertise() {
        // Only the first ad is used. A null or empty list gives null.
        if (ads == null || ads.isEmpty())
            return null;
        return ads.get(0);
    }

    public static void useAdvertise(SimpleCallback<MyAdvertise> callback) {
        if (myAdvertise == null) {
            loadMyAdvertise();
        }

        // The callback runs on the caller's thread. With the empty fallback, ads is null, so
        // getAdvertise returns null.
        callback.start(myAdvertise == null ? new MyAdvertise() : myAdvertise);
    }

    /**
     * Returns null and leaves the cache empty on a non-2xx reply or an IOException, so the next
     * useAdvertise call tries again.
     */
    private static MyAdvertise loadMyAdvertise() {
        try {
            Response<MyAdvertise> response = RetrofitConfig.INSTANCE.cpsp().getAdvertise(UNIT).execute();
            if (response.isSuccessful()) {
                setMyAdvertise(response.body());
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void setMyAdvertise(MyAdvertise myAdvertise) {
        MyAdvertise.myAdvertise = myAdvertise;
    }

    public class Advertise {
        public int id;
        public String link;
        public String image;

        public void logLoad() {
            // The report runs on a new thread because execute() blocks, and any exception is only
            // printed.
            new Thread(() -> {
                try {
                    RetrofitConfig.INSTANCE.cpsp().sendAdvertiseAction(String.valueOf(id), "load").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }

        public void logClick() {
            new Thread(() -> {
                try {
                    RetrofitConfig.INSTANCE.cpsp().sendAdvertiseAction(String.valueOf(id), "click").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
