/*
 * Shows a player's most-played characters and positions, read from intent extras, after polling a
 * player report until it is ready. onCreate checks the extras and starts a background thread that
 * reloads the report once a second, stopping on failure, destruction, interruption or readiness.
 * When the report is ready, initTabLayout builds two lists and four tabs. Each tab selection calls
 * a listing overload that sorts the matching list and sets a new adapter on the list view.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout

import java.util.Comparator

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.PlayerReportAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil
import kr.co.jalnolor.whenever.cyphersapp.utils.Common
import kr.co.jalnolor.whenever.cyphersapp.utils.ListJS

class PlayerReportActivity : FragmentActivity() {
    @BindView(R.id.nav_title)
    internal lateinit var navTitle: TextView

    @BindView(R.id.most_tabLayout)
    internal lateinit var tabLayout: TabLayout

    @BindView(R.id.most_msg)
    internal lateinit var msgTextView: TextView

    @BindView(R.id.most_loading)
    internal lateinit var loadingView: ViewGroup

    @BindView(R.id.most_listView)
    internal lateinit var listView: ListView

    @BindView(R.id.most_scrollView)
    internal lateinit var scrollView: ScrollView

    // The player's message, which a tab with data shows again after one without.
    private var headerMsg: CharSequence = ""

    companion object {
        const val FLAG_MANY_PLAY = "최다 플레이"
        const val FLAG_HIGH_WINRATE = "최고 승률"
        const val FLAG_HIGH_KDA = "최고 KDA"
        const val FLAG_MOST_POSITION = "모스트 포지션"
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cypher_most)
        ButterKnife.bind(this)
        // When Characters.isReleased() reports true, setup stops and
        // Common.restartFromSplashActivity takes over, so no view state below is set.
        if (Characters.isReleased()) {
            Common.restartFromSplashActivity(applicationContext)
            return
        }
        val nickname = intent.getStringExtra("nickname")
        val mode = intent.getStringExtra("mode")
        val explain = intent.getStringExtra("explain")
        // The nickname, mode and explain extras are all required; if any is missing, the activity
        // closes before loading starts.
        if (nickname == null || mode == null || explain == null) {
            finish()
            return
        }
        navTitle.setText("모스트 사이퍼 (" + mode + ")")
        msgTextView.setText(
            "${nickname} 님의 모스트 사이퍼 정보(${mode})입니다\n기간: ${explain}"
        )
        // Kept so that listing can restore this message after a tab without data has replaced it.
        headerMsg = msgTextView.text
        startLoading()
    }

    private fun startLoading() {
        onLoading()
        // Network loading runs off the main thread, and every view change is posted back through
        // runOnUiThread.
        Thread(Runnable {
            val nickname = intent.getStringExtra("nickname") ?: return@Runnable
            var repeat = true
            // Polls once a second until the report is ready or the request fails
            while (repeat) {
                val response = Open_PlayerReport.load(nickname)
                // A failed response ends polling on the worker side; the toast and finish are
                // posted to the UI thread below.
                if (!response.isSuccessful) {
                    repeat = false
                }
                // Once the activity is destroyed, nothing is posted and polling stops.
                if (!isDestroyed) {
                    runOnUiThread {
                        if (response.isSuccessful) {
                            val playerReport = response.body()
                            // A successful but not-ready report leaves repeat true, so the loop
                            // sleeps and requests again.
                            if (playerReport.isReady()) {
                                repeat = false
                                offLoading()
                                initTabLayout(playerReport)
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "플레이어 리포트를 표시할 수 없습니다",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                    }
                } else {
                    repeat = false
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    repeat = false
                }
            }
        }).start()
    }

    private fun initTabLayout(playerReport: Open_PlayerReport) {
        // The gameType extra selects which slice of the report is shown and defaults to "all".
        val gameType = intent.getStringExtra("gameType") ?: "all"
        val mostCollectionUtil = ListJS<Open_PlayerReport.MostReport>(playerReport.getMostReport(gameType))
        // Only characters with at least 5 plays are kept, so an entry with 4 plays never appears
        // on any of the first three tabs.
        mostCollectionUtil.setList(mostCollectionUtil.filter(
            ListJS.Callback<Open_PlayerReport.MostReport, Boolean> { report: Open_PlayerReport.MostReport -> report.playCount >= 5 }
        ))
        val positionCollectionUtil =
            ListJS<Open_PlayerReport.PositionReport>(playerReport.getPositionReport(gameType))
        positionCollectionUtil.sort(
            Comparator<Open_PlayerReport.PositionReport> { left: Open_PlayerReport.PositionReport, right: Open_PlayerReport.PositionReport -> right.playCount - left.playCount }
        )
        tabLayout.addTab(getTab(tabLayout, FLAG_MANY_PLAY))
        tabLayout.addTab(getTab(tabLayout, FLAG_HIGH_WINRATE))
        tabLayout.addTab(getTab(tabLayout, FLAG_HIGH_KDA))
        tabLayout.addTab(getTab(tabLayout, FLAG_MOST_POSITION))
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection on insertion does not list anything; the direct listing call below covers the
        // first view.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                scrollView.scrollTo(0, 0)
                // getTab stores the same label as the content description, so it works as the tab
                // key here.
                val flag = tab.contentDescription.toString()
                if (flag == FLAG_MOST_POSITION) {
                    listing(positionCollectionUtil)
                } else {
                    listing(mostCollectionUtil, flag)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The flag extra picks the initial list; a missing flag falls back to most-played
        // ordering.
        val flag = intent.getStringExtra("flag")
        if (flag == FLAG_MOST_POSITION) {
            listing(positionCollectionUtil)
        } else {
            listing(mostCollectionUtil, flag ?: FLAG_MANY_PLAY)
        }
        var i = 0
        val tabCount = tabLayout.tabCount
        // This selects the tab whose label equals flag so the highlighted tab matches the list. If
        // no label matches, the selection stays as it is.
        while (i <= tabCount) {
            val tab = tabLayout.getTabAt(i++)
            val text = tab?.text.toString()
            if (text == flag) {
                tab!!.select()
                break
            }
        }
    }

    private fun getTab(tabLayout: TabLayout, text: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.text = text
        tab.contentDescription = text
        return tab
    }

    private fun listing(collectionUtil: ListJS<Open_PlayerReport.MostReport>, flag: String) {
        // An empty list hides the list view and replaces the header message with a no-data notice
        // until a tab with data is listed.
        if (collectionUtil.list.isEmpty()) {
            listView.visibility = View.GONE
            msgTextView.text = "비교 데이터가 없습니다"
            return
        }
        msgTextView.text = headerMsg
        listView.visibility = View.VISIBLE
        // The character list is sorted in descending order by the field that matches the flag,
        // then mapped to adapter entries with a label for that flag.
        listView.adapter = PlayerReportAdapter(
            collectionUtil
                .sort { left: Open_PlayerReport.MostReport, right: Open_PlayerReport.MostReport ->
                    when (flag) {
                        FLAG_MANY_PLAY -> return@sort right.playCount - left.playCount
                        // Values are scaled by 10000 before truncation. KDA 3.25 against 3.20
                        // gives 32500 - 32000 = 500, so the higher one sorts first. Differences
                        // below 0.0001 truncate to 0 and count as ties.
                        FLAG_HIGH_KDA -> return@sort (right.kda * 10000
                                - left.kda * 10000).toInt()
                        FLAG_HIGH_WINRATE -> return@sort (right.winRate * 10000
                                - left.winRate * 10000).toInt()
                    }
                    // An unknown flag sorts by play count, the same as most-played.
                    return@sort right.playCount - left.playCount
                }
                .map { it ->
                    PlayerReportAdapter.Entry.from(
                        it,
                        when (flag) {
                            FLAG_MANY_PLAY -> it.playCount.toString() + "회 플레이"
                            FLAG_HIGH_KDA -> "KDA: " + String.format("%.2f", it.kda)
                            // winRate is scaled by 100 for display, so 0.5234 is shown as 52.34%.
                            FLAG_HIGH_WINRATE -> "승률: " + String.format(
                                "%.2f",
                                it.winRate * 100
                            ) + "%"
                            else -> ""
                        },
                        Runnable move@{
                            // A tapped row opens CypherActivity for that character by its nameEN.
                            // Nothing happens while Characters is released or has no holder.
                            if (Characters.isReleased()) {
                                return@move
                            }
                            if (Characters.holder != null) {
                                val intent = Intent(applicationContext, CypherActivity::class.java)
                                val character = Characters.holder!!.find(it.characterName)
                                intent.putExtra("nameEN", character.nameEN)
                                startActivity(intent)
                            }
                        })
                },
            this
        )
        // This runs after the new adapter is set, so the height helper works on the new rows.
        ViewUtil.recalculateListViewHeight(listView)
    }

    /**
     * Position entries are always ordered by play count, highest first, whatever tab flag was
     * used.
     */
    private fun listing(collectionUtil: ListJS<Open_PlayerReport.PositionReport>) {
        if (collectionUtil.list.isEmpty()) {
            listView.visibility = View.GONE
            msgTextView.text = "비교 데이터가 없습니다"
            return
        }
        msgTextView.text = headerMsg
        listView.visibility = View.VISIBLE
        listView.adapter = PlayerReportAdapter(
            collectionUtil
                .sort { left: Open_PlayerReport.PositionReport, right: Open_PlayerReport.PositionReport -> right.playCount - left.playCount }
                .map { it -> PlayerReportAdapter.Entry.from(it) },
            this, true
        )
        ViewUtil.recalculateListViewHeight(listView)
    }

    private fun onLoading() {
        loadingView.visibility = View.VISIBLE
    }

    private fun offLoading() {
        loadingView.visibility = View.GONE
    }
}
