/*
 * Loads one interstitial ad and one native ad as soon as the object is built, then on request
 * waits briefly and shows whichever ad is ready. The constructor starts both loads, and
 * waitAndRunCallback reads the results later, so it only sees ads that loaded within its wait.
 * waitAndRunCallback polls on a background thread while a progress dialog counts down, then
 * switches to the UI thread to choose an ad. It prefers the interstitial, falls back to the native
 * ad inside a dialog, and otherwise runs the callback directly or finishes the activity.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils

import android.widget.Toast

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SplashActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker

class SplashAdUtil(activity: SplashActivity) {
    /**
     * Set only by the native loader callback and stays null if that load fails or hasn't finished,
     * and is used only when the interstitial isn't loaded.
     */
    private var unifiedNativeAd: UnifiedNativeAd? = null
    private val mInterstitialAd = InterstitialAd(activity)

    init {
        // 전면 광고
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"

        /*
        * 네이티브 광고
        * 로딩된 네이티브 광고는 화면에 붙이지 않고 다이얼로그에 넣어서 보여준다.
        * */
        val adLoader =
            AdLoader.Builder(activity, "ca-app-pub-0000000000000000/1111111111")
                .forUnifiedNativeAd { unifiedNativeAd = it }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                    }
                })
                .build()
        adLoader.loadAd(AdRequest.Builder().build())

        mInterstitialAd.loadAd(AdRequest.Builder().build())

    }

    /**
     * 일정시간 기다린 후 로딩된 광고가 있을 경우 전면 광고를 노출한다.
     * waitSec초만큼 기다린 후 취소한다.
     *
     * @param waitSec       기다릴 초
     * @param callback      취소하거나 광고가 종료된 후 실행할 콜백
     */
    fun waitAndRunCallback(activity: SplashActivity, waitSec: Int, callback: Runnable) {
        val dialog = DialogMaker.showProgressDialog(
            activity, "광고 로딩 중 입니다",
            "광고가 표시된 후 메인 화면으로 이동합니다 (3초 남음)"
        )
        // Polling runs off the UI thread so the one-second sleeps don't block it, while ad and
        // dialog access is posted back with runOnUiThread.
        Thread {
            var waitCount = 0
            var isReady = false

            while (waitCount < waitSec) {
                Thread.sleep(1000)
                ++waitCount

                if (activity.isActivityForeground) {
                    activity.runOnUiThread {

                        // isReady is set inside a posted runnable, so the break can come one pass
                        // late, and while the activity is in the background it is never set, so
                        // the loop runs the full waitSec.
                        if (mInterstitialAd.isLoaded)
                            isReady = true

                        // With waitSec 3, the first pass shows 2 seconds left and the last shows
                        // 0.
                        dialog.setMessage("전면 광고가 표시된 후 메인 화면으로 이동합니다 (${waitSec - waitCount}초 남음)")
                    }
                }

                if (isReady)
                    break
            }

            // The thread exits here without running the callback.
            if (activity.isDestroyed)
                return@Thread

            activity.runOnUiThread {
                dialog.dismiss()

                // The listener is attached just before show, so the callback runs only after the
                // interstitial is closed.
                mInterstitialAd.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback.run()
                    }
                }

                if (mInterstitialAd.isLoaded) {
                    // In the background no ad is shown and the activity finishes without the
                    // callback.
                    if (activity.isActivityForeground) {
                        mInterstitialAd.show()
                        Toast
                            .makeText(activity, "닫기 버튼을 누르면 광고가 종료됩니다", Toast.LENGTH_LONG)
                            .show()
                    } else
                        activity.finish()
                } else if (unifiedNativeAd != null) {
                    val adView =
                        activity.layoutInflater.inflate(R.layout.view_nativead, null)
                    val adTemplate = adView.findViewById<TemplateView>(R.id.my_template)
                    adTemplate.setNativeAd(unifiedNativeAd!!)

                    val dialogMaker = DialogMaker()
                    dialogMaker
                        .setValue(adView)
                        .setMessage("광고")
                        .setButton("닫기", Runnable {
                            dialogMaker.dismiss()
                            callback.run()
                        })
                        .setCancelable(false)

                    // If showing the dialog throws, the callback still runs so the flow continues
                    // without the native ad.
                    try {
                        dialogMaker.show(activity.supportFragmentManager, "native ad")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.run()
                    }
                } else if (activity.isActivityForeground)
                    callback.run()
                else
                    activity.finish()
            }
        }.start()
    }
}
