/*
 * Keeps a pool of loaded native ads in a lazily created singleton and hands a randomly chosen one
 * to each caller. useNativeAd serves straight from the pool when it has ads; otherwise it starts a
 * load of five if none is running and queues the callback. Each ad the AdLoader delivers is added
 * to the pool and goes to the oldest waiting callback. A background thread empties the pool every
 * ten minutes, so later calls trigger fresh loads.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig;

public class NativeAdUtil {

    private static NativeAdUtil inst;

    private AdLoader adLoader;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private Queue<SimpleCallback<UnifiedNativeAd>> adWaitingQueue = new LinkedList<>();

    private NativeAdUtil() {
        // One clearing thread starts per instance and loops forever; an interrupt is only printed
        // and the pool is still cleared.
        new Thread(() -> {
            while (true) {
                try {
                    final long tenMin = 1000 * 60 * 10;
                    Thread.sleep(tenMin);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Locks the same monitor as the synchronized methods so clearing never interleaves
                // with adding or serving.
                synchronized (NativeAdUtil.this) {
                    nativeAds.clear();
                }
            }
        }).start();

    }

    public static NativeAdUtil getInstance() {
        if (inst == null) {
            inst = new NativeAdUtil();
        }
        return inst;
    }

    public void loadNativeAds(Context context, int numberOfRequest) {
        final boolean adExists = nativeAds.isEmpty() == false;
        // Skips loading only when the pool already holds at least the number asked; e.g. with 3
        // pooled ads and a request for 5, a full batch of 5 more is requested.
        if (adExists && nativeAds.size() >= numberOfRequest)
            return;

        // The loader is built once, with the first context passed in, and reused by every later
        // load.
        if (adLoader == null) {
            adLoader =
                    new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                            .forUnifiedNativeAd(this::addNativeAd)
                            .build();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAds(adRequest, numberOfRequest);
    }

    private synchronized void addNativeAd(UnifiedNativeAd ad) {
        nativeAds.add(ad);
        // Each arriving ad serves at most one waiter, oldest first; e.g. three queued callbacks
        // are served by the first three ads delivered.
        SimpleCallback<UnifiedNativeAd> adCallback = adWaitingQueue.poll();
        if (adCallback != null) {
            // The pick is random over the whole pool, so a waiter may get an earlier ad and
            // several callers may share one ad.
            UnifiedNativeAd nativeAd = nativeAds.get(new Random().nextInt(nativeAds.size()));
            try {
                adCallback.start(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized NativeAdUtil useNativeAd(Context context, SimpleCallback<UnifiedNativeAd> callback) {
        // When the ad remover is purchased or the debug flag is set, the callback is neither
        // called nor queued.
        final boolean shouldShowAD = SharedPreferenceUtils.getInstance(context).isAdRemoverPurchased() == false &&
                                     BuildConfig.DEBUG_MODE == false;
        if (!shouldShowAD) {
            return this;
        }

        final boolean adNotExists = nativeAds.isEmpty();
        // With an empty pool and a load already running, no new load starts; the callback is only
        // queued below.
        if (adNotExists && (adLoader == null || adLoader.isLoading() == false)) {
            loadNativeAds(context, 5);
        } else if (adNotExists == false) {
            UnifiedNativeAd nativeAd = nativeAds.get(new Random().nextInt(nativeAds.size()));
            callback.start(nativeAd);
        }

        // Loading is asynchronous, so after starting a load the pool is normally still empty and
        // the callback waits in the queue for the first ad.
        if (nativeAds.isEmpty()) {
            adWaitingQueue.offer(callback);
        }

        return this;
    }

}
