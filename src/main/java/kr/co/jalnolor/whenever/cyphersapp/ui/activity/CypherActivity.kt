/*
 * Shows one character chosen by the "nameEN" intent extra. It sets the title to the character's
 * Korean name, tells the embedded detail fragment to select the character, and rebuilds the
 * shortcut menu with a site link for that character and the saved tier. onCreate first installs a
 * generic menu, then both onCreate and onNewIntent run init, so a reused activity shows the latest
 * intent. If character data has been released, it restarts from the splash screen instead.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.nightonke.boommenu.BoomMenuButton

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherDetailFragment
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil
import kr.co.jalnolor.whenever.cyphersapp.utils.Common
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils

class CypherActivity : FragmentActivity() {

    @BindView(R.id.nav_title)
    lateinit var titleView: TextView

    @BindView(R.id.cypher_toolBox)
    lateinit var toolbox: BoomMenuButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cypher)
        ButterKnife.bind(this)

        // 단축 메뉴 구성하기
        val menu = BoomMenuUtil.getBuiltinMenu(
            this, WebSite.cypherInfo(null, null),
            "캐릭터 정보"
        )
        BoomMenuUtil.setMenu(toolbox, menu)

        init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, init would read the extras of the intent that first created the
        // activity.
        setIntent(intent)
        init()
    }

    private fun init(){
        // Released data cannot be looked up, so the app restarts from the splash screen to reload
        // it.
        if(Characters.isReleased()){
            Common.restartFromSplashActivity(this)
            return
        }
        // 캐릭터 기본 정보 탭 초기화
        val nameEN = intent.getStringExtra("nameEN")
        if (nameEN == null) {
            Toast.makeText(this, "nameEN 값이 없습니다", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // holder is dereferenced with !!, so it must be set whenever isReleased() returned false.
        val data = Characters.holder!!.find(nameEN)
        titleView.text = data.nameKR

        val fragment = supportFragmentManager.findFragmentById(R.id.cypher_frag) as? CypherDetailFragment
        if (fragment != null) {
            fragment.select(data.nameEN, null)

            val tier =
                SharedPreferenceUtils.getInstance(this).flagTier
            // 단축 메뉴 구성하기
            val menu = BoomMenuUtil.getBuiltinMenu(
                this, WebSite.cypherInfo(data.nameKR, tier),
                "캐릭터 정보"
            )
            BoomMenuUtil.setMenu(toolbox, menu)
        } else {
            // With no detail fragment there is nothing to show, so the activity closes.
            finish()
        }
    }
}
