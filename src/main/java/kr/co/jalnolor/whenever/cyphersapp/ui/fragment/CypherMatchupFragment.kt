/*
 * Fetches matchup data for a character by Korean name and shows either the overview or the
 * detailed matchup list, with a progress bar and a message line. select shows the loading state on
 * the UI thread and makes a blocking call on a new thread. It then posts back to hide the bar,
 * show the message, and fill the list through initMatchUpList. In detail mode, an empty matchup
 * list closes the host activity. The bound views come from onCreateView, so select needs the view
 * to exist.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MatchUp
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MatchupAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil

class CypherMatchupFragment : Fragment() {

    @BindView(R.id.matchupOverview_loading)
    lateinit var loading: ProgressBar

    @BindView(R.id.matchupOverview_list)
    lateinit var matchupListView: ListView

    @BindView(R.id.matchupOverview_msg)
    lateinit var msgView: TextView

    private var onSelect: Thread? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.frag_cypher_matchup, container, false) as ViewGroup
        ButterKnife.bind(this, view)

        return view
    }


    fun select(nameKR: String, isOverview: Boolean){

        Thread {

            onSelect = null

            // The list and message are hidden while loading, so a reload does not show stale rows.
            activity?.runOnUiThread {
                loading.visibility = View.VISIBLE
                msgView.visibility = View.GONE
                matchupListView.visibility = View.GONE
            }

            try{

                // A blocking call, made here on the worker thread only.
                val callResponse = RetrofitConfig.cpsp().matchup(nameKR).execute()

                activity?.runOnUiThread {

                    loading.visibility = View.GONE
                    // The message is shown after every completed response. On success,
                    // initMatchUpList sets its text; on an error status, it keeps whatever text it
                    // had.
                    msgView.visibility = View.VISIBLE

                    if(callResponse.isSuccessful) {
                        initMatchUpList(callResponse.body()!!, nameKR, isOverview)

                        // Only the detailed matchup list is checked here, even in overview mode,
                        // where an empty result just leaves the message set by initMatchUpList. In
                        // detail mode an empty list gives a toast and finishes the activity.
                        if(callResponse.body()!!.matchup.size == 0){
                            if(!isOverview) {
                                Toast.makeText(context, "$nameKR 의 매치업 데이터가 너무 적거나 없습니다",
                                    Toast.LENGTH_SHORT).show()
                                activity?.finish()
                            }
                        }
                    }else{

                        // The exception is built only to turn the status code into a message, and
                        // it is never thrown.
                        Toast.makeText(context, OpenAPIFailResponseException(callResponse.code(), null).message, Toast.LENGTH_SHORT).show()
                    }
                }

            }catch (e: Exception) {
                e.printStackTrace()
                // Any failure of the call is reported by its message alone.
                activity?.runOnUiThread {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }.start()

    }

    private fun initMatchUpList(matchup: MatchUp, nameKR: String, isOverview: Boolean){

        // The result may arrive after the fragment has left its activity, and in that case nothing
        // is drawn.
        if(activity == null || isDetached)
            return

        // isOverview picks the list: true uses overview, and false uses matchup.
        val matchups = when(isOverview){
            true -> matchup.overview
            false -> matchup.matchup
        }

        if(matchups != null && !matchups.isEmpty()){
            matchupListView.visibility = View.VISIBLE
            matchupListView.adapter = MatchupAdapter(matchups, activity!!, nameKR)
            ViewUtil.recalculateListViewHeight(matchupListView)
            // The text gives createDate as the date the analysis is based on.
            msgView.text = "${matchup.createDate} 기준 분석 결과"
        }else{
            matchupListView.visibility = View.GONE
            msgView.text = "매치업 데이터가 너무 적거나 없습니다"
        }
    }
}
