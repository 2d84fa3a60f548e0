/*
 * Shows one character's win rate and pick rate, each with its rank among all characters, plus bars
 * scaled to those rates. Statistics for every character come from one HTTP call. They are kept in
 * a companion-object cache shared by all instances, so after the first success, loadStat renders
 * at once with no network call. loadStat needs the view to exist, and render reads views again by
 * id each time.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterStatistics
import kr.co.jalnolor.whenever.cyphersapp.utils.ListJS

class CypherSummaryStatFragment : Fragment() {

    companion object{
        /**
         * This cache is shared by every instance for the life of the process and is never cleared
         * in this class. It holds all characters, so it serves any nameEN.
         */
        private var cache: CharacterStatistics? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_cypher_summary_stat, container, false)
    }

    fun loadStat(nameEN: String){

        // Before onCreateView, or after the view is destroyed, the call does nothing.
        val layout = view ?: return

        val pb = layout.findViewById<ProgressBar>(R.id.summaryStat_loading)

        // On a cache hit the render happens on the calling thread at once, and no thread is
        // started.
        if(cache != null){
            pb.visibility = View.GONE
            render(cache!!, nameEN)
            return
        }

        Thread{

            try{

                // The request carries no name, because it returns statistics for all characters,
                // and the name is only used to pick a row in render.
                val response = RetrofitConfig.cpsp().cypherStatistics().execute()

                activity?.runOnUiThread {
                    pb.visibility = View.GONE

                    if(response.isSuccessful){
                        render(response.body()!!, nameEN)
                    }else{
                        Toast.makeText(context!!, "통계 정보 로딩 실패: ${response.code()}", Toast.LENGTH_SHORT).show()
                    }
                }

            }catch (e: Exception){
                // A failure hides the progress bar and is told, as an error status is.
                e.printStackTrace()
                activity?.runOnUiThread {
                    pb.visibility = View.GONE
                    Toast.makeText(context ?: return@runOnUiThread, "통계 정보 로딩 실패: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }

        }.start()

    }

    private fun render(statistics: CharacterStatistics, nameEN: String){

        // The statistics are cached before the view check, so a result that arrives after the view
        // is gone still spares the next load a network call.
        cache = statistics

        val layout = view ?: return

        val winRate = layout.findViewById<TextView>(R.id.summaryStat_winRate)
        val pickRate = layout.findViewById<TextView>(R.id.summaryStat_pickRate)


        // Each rate is printed to two decimals, with 0 when the name is absent. The rank is the
        // index from findIndex plus one, over the list length. For example, the third entry in a
        // 30-character list reads "(3위/30)".
        ListJS(statistics.statisticsSortByWinRate).run {
            winRate.text = "${String.format("%.2f", this.find { it.nameEN == nameEN }?.winRate ?: 0f)}% " +
                    "(${this.findIndex { it.nameEN == nameEN }+1}위/${this.length})"
        }
        ListJS(statistics.statisticsSortByPickRate).run {
            pickRate.text = "${String.format("%.2f", this.find { it.nameEN == nameEN }?.pickRate ?: 0f)}% " +
                    "(${this.findIndex { it.nameEN == nameEN }+1}위/${this.length})"
        }

        val winRateProgress = layout.findViewById<View>(R.id.summaryStat_winRateProgress)
        val pickRateProgress = layout.findViewById<View>(R.id.summaryStat_pickRateProgress)
        val entireProgress = layout.findViewById<View>(R.id.summaryStat_winRateProgressEntire)


        // 뷰를 다 그린 후
        ListJS(statistics.statisticsSortByWinRate).find { it.nameEN == nameEN }?.let {

            // post defers the sizing until after layout, when entireProgress has its measured
            // width. For example, a width of 400 px and a winRate of 52.5 give a 210 px bar.
            entireProgress.post {

                // 윈레이트 바를 그린다
                winRateProgress.layoutParams.width =
                    (entireProgress.width.toFloat() * (it.winRate / 100f)).toInt()

                // 픽레이트 바를 그린다
                pickRateProgress.layoutParams.width =
                    (entireProgress.width.toFloat() * (it.pickRate / 100f)).toInt()

                // Changing the width in layoutParams does not redraw by itself, so each bar asks
                // for a new layout.
                winRateProgress.requestLayout()
                pickRateProgress.requestLayout()
            }
        }

    }
}
