/*
 * Handles the outcome of the initial data load that SplashActivity starts. On success it reads the
 * stored ad-remover flag, which billing can refresh when it is available, and then either opens
 * the main screen after an ad wait or opens it at once. On failure it logs the message and shows a
 * dialog that offers restart or exit. emptyData and invalidUser do nothing, so the splash screen
 * stays as it is in those cases.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig
import kr.co.jalnolor.whenever.cyphersapp.http.Loader
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader.Logger
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker
import kr.co.jalnolor.whenever.cyphersapp.utils.Common
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils

class InitialDataUiCallback(private val activity : SplashActivity) : Loader.UICallback<String> {
    override fun success(value: String?) {
        // The result can arrive after the splash activity is gone, and then nothing is opened.
        if(activity.isDestroyed) return

        if(BuildConfig.DEBUG_MODE) {
            SharedPreferenceUtils.getInstance(activity.applicationContext).isAdRemoverPurchased = true
        }

        if(activity.isAvailableBillingService) {
            // The purchase result overwrites the stored flag, and the check below sees it only if
            // this lambda has already run.
            activity.iabClient.isPurchasedProduct(activity.PRODUCTION_REMOVE_ADS) {
                SharedPreferenceUtils.getInstance(activity.applicationContext).isAdRemoverPurchased = it
            }
        }

        // In a debug build this is always false, so the main screen opens at once. In a release
        // build without the purchase, the ad path is taken.
        val isAdShowRequired = !SharedPreferenceUtils
                .getInstance(activity.applicationContext)
                .isAdRemoverPurchased && !BuildConfig.DEBUG_MODE
        if (isAdShowRequired) {
            // openMainActivity is passed to the ad helper as its callback instead of being called
            // here.
            activity.splashAdmobUtil.waitAndRunCallback(
                    activity,
                    3
            ) {
                activity.openMainActivity()
            }

        } else {
            activity.openMainActivity()
        }
    }

    override fun emptyData() { }

    override fun invalidUser() { }

    override fun fail(errMsg: String?) {
        // A null message is not logged, but the dialog still shows it, because Kotlin string
        // templates print null as "null".
        errMsg?.let { Logger.submit("Fail to load InitialData", it) }

        if (!activity.isDestroyed) {
            try {
                /* 다이얼로그 보여주기 */
                val dialog = DialogMaker()
                dialog.setValue("앱 초기 데이터를 불러올 수 없습니다\n\n사용자의 네트워크 상태가 불안정하거나\n일시적으로 서버가 점검/다운 상태일 수 있습니다\n" +
                        "잠시 후 다시 시도해주세요\n\n오류정보:\n$errMsg",
                        "재시작", "종료", {
                    dialog.dismiss()
                    Common.restartFromSplashActivity(activity.applicationContext)
                }, {
                    dialog.dismiss()
                    activity.finish()
                })
                // The dialog cannot be cancelled, so the user must choose restart or exit.
                dialog.isCancelable = false
                dialog.show(activity.supportFragmentManager, "Fail to load initial data")
            } catch (e: Exception) {
                e.printStackTrace()
                activity.finish()
            }
        }
    }
}
