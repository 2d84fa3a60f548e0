/*
 * Loads a player's report on a background thread and fills a summary panel with three picks for
 * one game mode: the most played character, the character with the highest win rate, and the most
 * played position. init starts the load. The loader's success callback stores the report and calls
 * renderUI, which reads it and fills the views. ButterKnife binds the views in onCreateView, so
 * init and the visibility accessors can only be used once the view exists.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink
import kr.co.jalnolor.whenever.cyphersapp.http.Loader
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.PlayerReportLoader
import kr.co.jalnolor.whenever.cyphersapp.utils.ListJS

class PlayerReportSummaryFragment : Fragment() {

    @BindView(R.id.pLog_highWinRate)
    lateinit var highWinRateImage: CircleImageView

    @BindView(R.id.pLog_highWinRateComment)
    lateinit var highWinRateComment: TextView

    @BindView(R.id.pLog_manyPlay)
    lateinit var manyPlayImage: CircleImageView

    @BindView(R.id.pLog_manyPlayComment)
    lateinit var manyPlayComment: TextView

    @BindView(R.id.pLog_contentWrapper)
    lateinit var contentWrapper: ViewGroup

    /**
     * This wrapper is the only view that getVisibility and setVisibility act on, and renderUI
     * makes it visible on a successful load.
     */
    @BindView(R.id.pLog_mostCypherWrapper)
    lateinit var mostCypherWrapper: ViewGroup

    @BindView(R.id.pLog_mostPosition)
    lateinit var mostPositionImage: CircleImageView

    @BindView(R.id.pLog_mostPositionComment)
    lateinit var mostPositionComment: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ret = inflater.inflate(R.layout.frag_cypher_most_summary, container, false) as ViewGroup
        ButterKnife.bind(this, ret)
        return ret
    }

    /**
     * Only the loader's success callback sets this, and renderUI throws IllegalStateException
     * while it is still null.
     */
    private var playerReport: Open_PlayerReport? = null

    /**
     * The fragment must already be attached, because checkNotNull throws IllegalStateException
     * when activity is null. postRun runs only after a successful render.
     */
    public fun init(nickname: String, mode: String, postRun: Runnable?) {
        val activity = checkNotNull(activity)
        val loader = PlayerReportLoader(activity, nickname, object : Loader.UICallback<Open_PlayerReport> {
            override fun success(data: Open_PlayerReport) {
                playerReport = data
                renderUI(mode, postRun)
            }

            override fun fail(msg: String) {
                // The safe call skips hiding when the fragment has no view at that moment.
                view?.visibility = View.GONE
                Toast.makeText(checkNotNull(context), msg, Toast.LENGTH_SHORT).show()
            }

            // An empty result or an invalid user leaves the views unchanged and never runs
            // postRun.
            override fun emptyData() {}

            override fun invalidUser() {}
        })
        // startLoading runs on a new plain thread, so init returns without waiting for the load.
        Thread { loader.startLoading() }.start()
    }

    private fun renderUI(mode: String, postRun: Runnable?) {
        if(playerReport == null) throw java.lang.IllegalStateException("playerReport is not loaded")
        setVisibility(View.VISIBLE)
        contentWrapper.visibility = View.VISIBLE
        var mostReports: ListJS<Open_PlayerReport.MostReport> = ListJS(playerReport!!.getMostReport(mode))
        // Subtracting a from b sorts in descending order, so after each sort index 0 holds the top
        // entry.
        if(mostReports.length != 0) {
            // Most played cypher first
            mostReports.sort { a, b -> b.playCount - a.playCount }
            // This must be read before the next sort, because that sort reorders the same list.
            val many = mostReports[0]
            // Highest win rate first; scaled so small differences survive the int conversion
            mostReports.sort { a, b -> (b.winRate * 10000f - a.winRate * 10000f).toInt() }
            val high = mostReports[0]

            Glide.with(this).asBitmap().load(ImageLink.getCharacterIcon(many.characterId)).into(manyPlayImage)
            Glide.with(this).asBitmap().load(ImageLink.getCharacterIcon(high.characterId)).into(highWinRateImage)
            manyPlayComment.text = "플레이횟수: ${many.playCount}회\n승률: ${String.format("%.2f", many.winRate * 100f)}%\nKDA: ${String.format("%.2f", many.kda)}점"
            highWinRateComment.text = "플레이횟수: ${high.playCount}회\n승률: ${String.format("%.2f", high.winRate * 100f)}%\nKDA: ${String.format("%.2f", high.kda)}점"
        } else {
            manyPlayComment.text = "\n5판이상\n플레이데이터 부족"
            highWinRateComment.text = "\n5판이상\n플레이데이터 부족"
            // Resource id 0 clears any icon left over from an earlier render.
            manyPlayImage.setImageResource(0)
            highWinRateImage.setImageResource(0)
        }
        var ps: ListJS<Open_PlayerReport.PositionReport> = ListJS(playerReport!!.getPositionReport(mode))
        if(ps.length != 0) {
            ps.sort { a, b -> b.playCount - a.playCount }
            val p = ps[0]

            Glide.with(this).asBitmap().load(ImageLink.getPositionIcon(p.name)).into(mostPositionImage)
            // winRate is a fraction, so 0.5234 is shown as 52.34.
            mostPositionComment.text = "플레이횟수: ${p.playCount}회\n승률: ${String.format("%.2f", p.winRate * 100)}%\n"
        } else {
            mostPositionComment.text = "\n5판이상\n플레이데이터 부족"
            mostPositionImage.setImageResource(0)
        }
        // postRun runs only after both sections have been filled.
        postRun?.run()
    }

    public fun getVisibility(): Int {
        return mostCypherWrapper.visibility
    }

    /**
     * requestLayout asks the parent to measure again, so the panel appearing or collapsing takes
     * effect.
     */
    public fun setVisibility(value: Int) {
        mostCypherWrapper.visibility = value
        mostCypherWrapper.requestLayout()
    }

}
