/*
 * Shows a player's party statistics in a bound list, one row per partner with a play count and win
 * rate. setNickname loads the report on a background thread and caches it in playerReport.
 * setGameType stores a mode and redraws from that cache. Both calls end in renderUI, so they can
 * come in either order, and renderUI only clears the message while no report is cached. Tapping a
 * row opens PlayerLogActivity for that partner.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import kotlin.math.min

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.Loader
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.PlayerReportLoader
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PartySummaryActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.SimpleTableAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil
import kr.co.jalnolor.whenever.cyphersapp.utils.ListJS

class PartyLogFragment : Fragment() {
    @BindView(R.id.partySummary_list) lateinit var partySummaryListView: ListView
    @BindView(R.id.partySummary_msg) lateinit var msgView: TextView
    /**
     * Holds the last successful load; it is null until success arrives.
     */
    private var playerReport: Open_PlayerReport? = null
    /**
     * This is the key passed to getPartyReport and starts as "all".
     */
    private var gameType = "all"
    private lateinit var unbinder : Unbinder
    private var nickname: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_player_party, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    fun setNickname(nickname: String) {
        this.nickname = nickname
        Thread(Runnable {
            // The loader posts success to the main thread, so renderUI runs there.
            PlayerReportLoader(this.activity!!, nickname, object : Loader.UICallback<Open_PlayerReport> {
                override fun success(data: Open_PlayerReport) {
                    playerReport = data
                    renderUI()
                }
                override fun emptyData() {}
                override fun fail(msg: String?) {}
                override fun invalidUser() {}
            }).startLoading()
        }).start()
    }

    fun setGameType(gameType: String) {
        this.gameType = gameType
        renderUI()
    }

    private fun renderUI() {
        val filterCypher = activity?.intent?.getStringExtra("filterCypherKR")
        msgView.text = ""
        msgView.visibility = View.VISIBLE

        if (playerReport == null) return
        val report = playerReport!!.getPartyReport(gameType)
        // Zero or one entries count as having no partners: a single-entry report hides the list
        // and shows the empty-party message.
        if (report.size <= 1) {
            msgView.text = "함께 플레이한 유저가 없습니다"
            partySummaryListView.visibility = View.GONE
            return
        }
        partySummaryListView.visibility = View.VISIBLE
        // filterCypher comes from the host activity's intent extra and is only shown as a label
        // here.
        if (filterCypher != null) {
            msgView.text = "캐릭터 필터링: $filterCypher"
        } else msgView.visibility = View.GONE


        val list = ListJS<SimpleTableAdapter.SimpleRow>()
        for (r in report) {
            val nickname = if(r.nickname.isEmpty()) "(솔로플레이)" else r.nickname
            // winRate is a fraction scaled to a percent, so playCount 12 and winRate 0.5 give 12
            // and 50.00. The percent sign and bracket are appended on the next line, because a
            // bare % inside the format string would be read as a conversion.
            var content = String.format("%d회 플레이 (승률:%.2f", r.playCount, r.winRate * 100)
            content += "%)"
            list.push(SimpleTableAdapter.SimpleRow(nickname, content).setOnClick {
                // Rows with an empty playerId do nothing when tapped.
                if(r.playerId.isEmpty()) return@setOnClick
                val intent = Intent(context!!, PlayerLogActivity::class.java)
                // The partner's nickname is passed, not the row label, so the solo placeholder
                // never reaches PlayerLogActivity.
                intent.putExtra("nickname", r.nickname)
                startActivity(intent)
            })
        }
        // Outside PartySummaryActivity at most three rows are kept: 5 rows become 3, while 2 stay
        // 2.
        if(activity !is PartySummaryActivity) list.list = list.list.subList(0, min(3, list.list.size))
        partySummaryListView.adapter = SimpleTableAdapter(context, list.list)
        ViewUtil.recalculateListViewHeight(partySummaryListView)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind()
    }
}
