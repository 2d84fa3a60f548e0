/*
 * Fetches the app's remote configuration from the Cpsp service and keeps the last fetched value in
 * the companion. The instance uses it to gate the app: version checks, a service-availability
 * check, and a notice dialog the user can mute. loadRemoteConfig makes a blocking call.
 * useRemoteConfig wraps it on a new thread and hands the cached or fresh value to the callback,
 * which therefore runs off the main thread.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kr.co.jalnolor.whenever.cyphersapp.BuildConfig
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker
import kr.co.jalnolor.whenever.cyphersapp.utils.Common
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils
import kr.co.jalnolor.whenever.cyphersapp.utils.SimpleCallback

class RemoteConfig(val config: Config?): CpspResponse() {
    companion object {
        /**
         * Holds the last fetched body and is overwritten on every completed call, so it becomes
         * null when the body is null and the next useRemoteConfig fetches again.
         */
        var loaded: RemoteConfig? = null
            private set

        fun loadRemoteConfig(): RemoteConfig? {
            var remoteConfig: RemoteConfig? = null
            try {
                // execute blocks the calling thread until the response arrives.
                val res = RetrofitConfig.cpsp().getRemoteConfig().execute()

                remoteConfig = res.body()
                loaded = remoteConfig

                // Retrofit returns a null body() for unsuccessful responses, so a failure is only
                // logged and the method returns null.
                if(!res.isSuccessful) {
                    val message = remoteConfig?.msg ?: "no msg"
                    val format = "RemoteConfig load fail(%s)".format(message)
                    Log.i("CPSP", format)
                }
            } catch (ex: Exception) {
                // On a network or parse error the result is null and loaded keeps its previous
                // value.
                ex.printStackTrace()
            }
            return remoteConfig
        }

        fun useRemoteConfig(callback: SimpleCallback<RemoteConfig>, forceLoad: Boolean = false) {
            Thread {
                val currentConfig = loaded

                // A forced or first call fetches, and the callback may then receive null;
                // otherwise the cached value is passed without any network access.
                if(forceLoad || currentConfig == null) {
                    callback.start(loadRemoteConfig())
                } else {
                    callback.start(currentConfig)
                }
            }.start()
        }
    }

    val isLatestVersion: Boolean
        get() {
            // A missing config counts as up to date.
            if (config == null) return true

            val appLatestVersion = config.app_latestVersion ?: 0
            val appVersion = BuildConfig.VERSION_CODE

            // For example, version code 12 against latest 15 gives false; a null latest version
            // becomes 0 and gives true.
            return appVersion >= appLatestVersion
        }

    fun showNotice(activity: FragmentActivity) {
        config?.let { config ->
            val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity)

            val content = config.app_notice?.replace("<br>", "\n") ?: ""

            if (content.isNotEmpty()) {
                // The dialog shows only when the stored muted id differs from the current
                // noticeId, so publishing a new noticeId shows it again.
                if (sharedPreferenceUtils.newBlockNotificationId != config.noticeId) { // 다시보지 않음을 선택하지 않은 공지인 경우

                    val newBlockNotice = DialogMaker()
                    newBlockNotice.setValue(content, "닫기", "다시보지 않음", null, {
                        // Muting stores the current noticeId, or an empty string when it is null.
                        sharedPreferenceUtils.newBlockNotificationId = this.config?.noticeId ?: ""

                        Toast.makeText(
                                activity,
                                "공지사항이 변하기 전까지 표시되지 않습니다",
                                Toast.LENGTH_SHORT
                        ).show()

                        newBlockNotice.dismiss()
                    })
                    // A failure to show the dialog is printed and otherwise ignored.
                    try {
                        newBlockNotice.show(activity.supportFragmentManager,
                                "공지사항 알림 다이얼로그")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    fun checkAvailableVersion(activity: FragmentActivity?): Boolean {
        // A missing config, or a minimum version of 0 or null, lets the app run.
        if (config == null) return true

        val appMinVersion = config.app_minVersion ?: 0
        // 0 means no minimum version is required
        if (appMinVersion == 0) return true
        val appVersion = BuildConfig.VERSION_CODE

        // For example, version 10 against minimum 12 falls through to the dialog and returns
        // false.
        if (appVersion >= appMinVersion) return true

        // Without an activity, the method still returns false but shows nothing.
        if (activity != null) {
            val requireUpdating = DialogMaker()
            requireUpdating.setValue(
                    "앱 사용에 필요한 최소 버전보다 현재 버전이 낮습니다\n" +
                            "업데이트를 해야만 앱을 사용할 수 있습니다",
                    "업데이트",
                    "앱 종료",
                    {
                        Common.openInternet("https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp", activity)
                        requireUpdating.dismiss()
                    },
                    {
                        activity.finish()
                    })
            // The dialog cannot be dismissed without a choice, so the user must either update or
            // exit.
            requireUpdating.setCancelable(false)
            requireUpdating.show(activity.supportFragmentManager, "require updating")
        }

        return false
    }

    fun checkServiceAvailable(activity: FragmentActivity?): Boolean {
        // Only an explicit false blocks the app; a null or true value passes.
        if (config == null || config.app_avaliable != false) return true

        if(activity != null) {
            val serviceNotAvailable = DialogMaker()
            serviceNotAvailable.setValue(
                    "현재 서비스가 점검 중 입니다",
                    "닫기",
                    null,
                    {
                        serviceNotAvailable.dismiss()
                        // The activity is closed only when it is MainActivity; any other activity
                        // stays open after the dialog is dismissed.
                        if (activity is MainActivity) {
                            activity.finish()
                        }
                    },
                    null
            )
            serviceNotAvailable.setCancelable(false)
            // This dialog uses the same fragment tag as the update dialog.
            serviceNotAvailable.show(activity.supportFragmentManager, "require updating")
        }

        return false
    }

    /**
     * The default app_latestVersion is the current version code, so an absent value reads as up to
     * date; explicit nulls are caught by the ?: fallbacks in the checks.
     */
    class Config(
            val noticeId: String? = "",
            val app_avaliable: Boolean? = true,
            val app_latestVersion: Int? = BuildConfig.VERSION_CODE,
            val app_minVersion: Int? = 0,
            val running_update: Boolean? = false,
            val update_period: Int? = 0,
            val app_notice: String? = ""
    ) {}

}
