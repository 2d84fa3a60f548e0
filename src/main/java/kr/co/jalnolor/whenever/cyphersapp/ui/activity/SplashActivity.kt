/*
 * Entry screen that sets up ads, topic subscription and the ad helper, then loads initial data
 * once the billing client reports its state. onBillingClientInitialized starts the load even when
 * setup fails. The load runs InitialDataLoader on a new thread with InitialDataUiCallback, and
 * that callback later calls openMainActivity. Pressing back exits only on a second press within
 * one second.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import butterknife.ButterKnife
import com.google.android.gms.ads.MobileAds
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader.InitialDataLoader
import kr.co.jalnolor.whenever.cyphersapp.service.MyFirebaseMessagingService
import kr.co.jalnolor.whenever.cyphersapp.utils.SplashAdUtil

class SplashActivity : BillableActivity() {
    /**
     * Created in onCreate and used by InitialDataUiCallback to hold the main screen behind an ad.
     */
    lateinit var splashAdmobUtil: SplashAdUtil

    private var currentTime : Long = 0

    /**
     * True from onCreate or onResume until onPause. Other classes can read it, but only this class
     * can set it.
     */
    var isActivityForeground = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        ButterKnife.bind(this)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        isActivityForeground = true

        // 스플래시 애드몹 셋업
        splashAdmobUtil = SplashAdUtil(this)

        // 토픽 구독
        MyFirebaseMessagingService.subscribeTopic()
    }

    override fun onBillingClientInitialized(isSuccess: Boolean) {
        super.onBillingClientInitialized(isSuccess)

        // The toast is posted with runOnUiThread so it works from whichever thread delivers this
        // callback.
        if (!isSuccess) {
            runOnUiThread { Toast.makeText(this, "광고 제거 상품 결제 확인 서비스를 설정하는데 실패했습니다\n구글 플레이스토어에 로그인 되어 있는지 확인해 주세요", Toast.LENGTH_SHORT).show() }
        }

        // 데이터 로드
        startLoadData()
    }

    override fun onResume() {
        super.onResume()
        isActivityForeground = true
    }

    override fun onPause() {
        super.onPause()
        isActivityForeground = false
    }

    private fun startLoadData() = Thread { InitialDataLoader(this, InitialDataUiCallback(this)).startLoading() }.start()


    internal fun openMainActivity() {
        if(!isDestroyed) {
            val mainActivity = Intent(applicationContext, MainActivity::class.java)
            // Used together, these flags make MainActivity the only activity in a fresh task, so
            // pressing back there does not return to the splash screen.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(mainActivity)
        }
    }

    override fun onBackPressed() {
        // currentTime starts at 0, so the first press always shows the toast. A second press 800
        // ms later gives 800 ≤ 1000 and exits. A press 1500 ms later only restarts the timer.
        if (System.currentTimeMillis() - currentTime <= 1000) {
            super.onBackPressed()
        } else {
            currentTime = System.currentTimeMillis()
            Toast.makeText(this, "뒤로가기 버튼을 한번 더 누르면 앱을 종료합니다.", Toast.LENGTH_SHORT).show()
        }
    }
}
