/*
 * Shows a player's match history as a list that grows in steps, a win-rate trend chart with a
 * one-line verdict, and a child party-log fragment. onCreateView binds the views, finds the child
 * fragment and passes it the nickname from the host activity's intent, so setRows and setMode only
 * work after it has run. setRows stores the full row list, picks how many leading rows to show,
 * starts the trend analysis on a background thread and refreshes the list. moreRender and
 * setMaxRenderCount later raise renderCount and redraw only that prefix of rows.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.util.PlayerWinRateProgressUtil
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PartySummaryActivity
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.PlayerLogAdapter

class PlayerLogFragment : Fragment() {
    private val MORE_UNIT = 20   // 더보기가 1번에 몇개나 추가 되어야 하는가 ?
    private val START_COUNT = 20    // 제일 처음에는 몇개의 전적을 보여줄 것이냐 ?

    @BindView(R.id.pLog_reportChart)
    internal lateinit var reportChart: LineChart
    @BindView(R.id.pLog_reportComment)
    internal lateinit var reportComment: TextView
    @BindView(R.id.pLog_logList)
    internal lateinit var logList: RecyclerView   // 전적 보기 리사이클 뷰
    private lateinit var partyLogFragment: PartyLogFragment   // 파티 전적을 보여주는 플래그 먼트
    /**
     * lateinit, so moreRender or setMaxRenderCount called before setRows throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rows: List<Open_PlayerLog.Match.Row>  // api 로 받아온 전체 Rows 정보. 이걸 부분부분 쪼개서 보여 줄것.
    /**
     * Number of leading rows handed to the adapter; every assignment here keeps it between 0 and
     * rows.size.
     */
    var renderCount = 0 // 몇개의 전적을 그려 냈느냐 ? (renderCount 가 현재 전적 뷰를 그린 개수.)
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_player_log, container, false) as ViewGroup
        ButterKnife.bind(this, view)
        val nick = activity?.intent?.getStringExtra("nickname")
        // The party fragment comes from the inflated layout, so it can be looked up right after
        // inflation; setMode depends on this assignment.
        partyLogFragment = childFragmentManager.findFragmentById(R.id.pLog_partyFragment) as PartyLogFragment
        if (nick != null) {
            partyLogFragment.setNickname(nick)
        }
        return view
    }

    fun setMode(mode: String) {
        // "공식" maps to rating, "일반" to normal, and any other text to all.
        partyLogFragment.setGameType(if (mode == "공식") "rating" else if (mode == "일반") "normal" else "all")
    }

    /**
     * Returns true only if rows were added. With 45 rows and renderCount 20, calls give 40, then
     * 45 because 60 exceeds 45, then false.
     */
    fun moreRender(): Boolean {
        if (rows.size > renderCount) {    // 더 그릴게 있다면 ..
            val nextCount = if (MORE_UNIT + renderCount <= rows.size) renderCount + MORE_UNIT else rows.size
            renderCount = nextCount
            initLogListView()
            return true
        }
        return false
    }

    fun setMaxRenderCount() {
        renderCount = rows.size
        initLogListView()
    }


    fun setRows(rows: List<Open_PlayerLog.Match.Row>, reserveRenderCount: Boolean): PlayerLogFragment {
        // 전적 리스트를 받아서 (moreRender 에 의해서 호출 되었다면 .. 전적 렌더링 리스트의 최대 개수 까지 만큼 limit 걸기 (rows.subList(0, renderCount))
        this.rows = rows
        // When the count is kept, the new list needs at least renderCount rows, since
        // initLogListView takes subList(0, renderCount).
        if (!reserveRenderCount) {  // renderCount 가 새롭게 new Instance 된 상태라면 ..
            // For example, 12 rows give 12 and 50 rows give 20.
            renderCount = if (rows.size < START_COUNT) rows.size else START_COUNT  // START_COUNT 개 또는 전체 개수
        }
        initReport()
        initLogListView()
        return this
    }

    private fun initLogListView(): Long {
        // api response 를 받아온후 adapter 에 알맞게 담아서 그려야 하는 내용
        if (renderCount > 0 && renderCount % 60 == 0) {
            // Shown only at nonzero multiples of 60. Stepping by 20 from 20, that is every third
            // moreRender, but setMaxRenderCount with 73 rows shows nothing.
            Toast.makeText(context!!, "너무 많은 전적을 표시하면 기기 사양에 따라 렉이 걸릴 수 있습니다", Toast.LENGTH_SHORT).show()
        }
        val startTime = System.currentTimeMillis()
        // The first call creates the adapter; later calls pass the new prefix to the existing
        // adapter.
        if (logList.adapter == null) {
            logList.adapter = PlayerLogAdapter(rows.subList(0, renderCount), activity)
            logList.setHasFixedSize(false)
        } else {
            (logList.adapter as PlayerLogAdapter).updateLogs(rows.subList(0, renderCount))
        }
        // Returns the milliseconds spent building or updating the adapter.
        return System.currentTimeMillis() - startTime
    }

    private fun initReport() {
        // 전적으로 승률 추이를 분석해서 보고서 차트와 한 줄 코멘트를 그린다.
        Thread {
            val t1 = System.currentTimeMillis()
            val p = PlayerWinRateProgressUtil(rows)
            val regression = p.predict().result
            Log.i("PREDICT", (System.currentTimeMillis() - t1).toString())
            activity?.runOnUiThread {
                // The fragment may be detached or its activity gone by the time the analysis ends,
                // so views are touched only after these checks.
                if (this@PlayerLogFragment.isDetached || activity == null) {
                    return@runOnUiThread  // 혹시 프레그 먼트가 이미 죽었을 경우 실행 하지 않음
                }
                if (activity!!.isDestroyed) {
                    return@runOnUiThread
                }
                // With fewer than X_COUNT points the chart is hidden and only the explanation text
                // is shown.
                if (p.entries.size < PlayerWinRateProgressUtil.X_COUNT) {
                    reportChart.visibility = View.GONE     // 데이터가 너무 적을 경우 분석 그래프 자체를 숨기기
                    reportComment.text = "\n승률 분석에 필요한 데이터가 너무 적습니다.\n\n 90일 내 난입 게임을 제외하고 25판 이상 플레이한 경우\n기능이 활성화됩니다\n"
                    return@runOnUiThread
                }
                reportChart.visibility = View.VISIBLE
                val Eitems = ArrayList<Entry>()
                val Ritems = ArrayList<Entry>()
                for (e in p.entries) {
                    Eitems.add(Entry(e.x, e.y))
                    // The trend dataset samples the regression at the same x values as the real
                    // points, so both lines line up.
                    Ritems.add(Entry(e.x, regression.getY(e.x)))
                }

                // 실제 승패 라인
                val Elines = LineDataSet(Eitems, "승률")
                // Colour follows the sign of regression.a: a positive slope uses the win colour,
                // and zero or negative uses the lose colour.
                Elines.setColor(if (regression.a > 0) resources.getColor(R.color.__win) else resources.getColor(R.color.__lose))
                Elines.setFillColor(if (regression.a > 0) resources.getColor(R.color.__win) else resources.getColor(R.color.__lose))
                Elines.setDrawFilled(true)
                Elines.setLineWidth(2f)
                // Labels show the value as a percentage, for example 0.5734 becomes "57.34%".
                Elines.setValueFormatter(IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> String.format("%.2f", value * 100) + "%" })
                Elines.setMode(LineDataSet.Mode.CUBIC_BEZIER)

                // 추세선
                val Rlines = LineDataSet(Ritems, "추세")
                Rlines.setColor(resources.getColor(R.color.colorAccent))
                // An empty string per value keeps the trend line unlabelled.
                Rlines.setValueFormatter(IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> "" })
                Rlines.setFillColor(resources.getColor(R.color._colorAccent))
                Rlines.enableDashedLine(10f, 10f, 0f)
                Rlines.setDrawFilled(true)

                val lineData = LineData(Elines, Rlines)
                reportChart.data = lineData
                // 축 범위와 표시 설정
                reportChart.xAxis.axisMinimum = Elines.getXMin()
                reportChart.xAxis.axisMaximum = Elines.getXMax()
                reportChart.xAxis.setDrawLabels(false)
                reportChart.xAxis.setDrawGridLines(false)
                reportChart.axisRight.setDrawLabels(false)
                reportChart.axisRight.setDrawGridLines(false)
                reportChart.axisLeft.axisMinimum = Elines.getYMin()
                reportChart.axisLeft.axisMaximum = Elines.getYMax()
                reportChart.axisLeft.setDrawLabels(false)
                reportChart.description.setEnabled(false)
                reportChart.setTouchEnabled(false)
                reportChart.setDrawGridBackground(false)
                reportChart.invalidate()
                reportChart.animateY(2000)
                // The text uses the same slope test as the line colour.
                reportComment.text = if (regression.a > 0) "승률 상승중! 물 오르셨군요!!" else "승률 하락 중... 더 분발하세요!"
            }
        }.start()
    }

    @OnClick(R.id.partySummary_more)
    fun moreInfo() {
        // Forwards the nickname and filterCypherKR extras from the host activity's intent, which
        // are null when absent.
        val intent = Intent(context, PartySummaryActivity::class.java)
        intent.putExtra("nickname", activity?.intent?.getStringExtra("nickname"))
        intent.putExtra("filterCypherKR", activity?.intent?.getStringExtra("filterCypherKR"))
        startActivity(intent)
    }
}
