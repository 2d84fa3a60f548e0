/*
 * Loads synergy data for one character from the cpsp Retrofit service on a background thread and
 * shows it in a list with a status message. select runs the whole flow: it shows the spinner,
 * makes the blocking call, then passes a successful body to initSynergyList on the UI thread.
 * initSynergyList picks a list, sets the adapter and writes the date caption. The bound views
 * exist only after onCreateView, so select must come after it.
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
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.SynergyInfo
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.OpenAPIFailResponseException
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.CypherSynergyAdapter
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil

import retrofit2.Response

class CypherSynergyFragment : Fragment() {
    @BindView(R.id.matchupOverview_list) lateinit var synergyListView: ListView
    @BindView(R.id.matchupOverview_msg) lateinit var msgView: TextView
    @BindView(R.id.matchupOverview_loading) lateinit var loading: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_cypher_matchup, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    /**
     * isOverview chooses which list in the response is shown. It also decides whether an empty
     * synergy list closes the host activity.
     */
    fun select(cypher: Characters.Content, isOverview: Boolean) {
        Thread(Runnable {
            activity?.runOnUiThread {
                loading.setVisibility(View.VISIBLE)
                msgView.visibility = View.GONE
                synergyListView.visibility = View.GONE
            }
            try {
                val info: Response<SynergyInfo> = RetrofitConfig.cpsp().synergy(cypher.nameKR).execute()
                if(isDetached) return@Runnable
                // A null activity makes isDestroyed null, which is not false, so that case also
                // returns before touching views.
                if(activity?.isDestroyed != false) return@Runnable
                activity?.runOnUiThread {
                    loading.setVisibility(View.GONE)
                    msgView.visibility = View.VISIBLE
                    if (info.isSuccessful) initSynergyList(info.body(), cypher, isOverview)
                    else {
                        // On a failed HTTP response the status code becomes the toast text, and
                        // the remaining steps are skipped because there is no body to read.
                        Toast.makeText(context, OpenAPIFailResponseException(info.code(), null).message, Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }
                    // This runs after initSynergyList. Outside overview mode an empty synergies
                    // list also finishes the host activity; in overview mode only the message
                    // stays.
                    if (info.body().synergies.count() == 0 && !isOverview) {
                        Toast.makeText(context, cypher.nameKR + "의 매치업 데이터가 너무 적거나 없습니다", Toast.LENGTH_SHORT).show()
                        activity?.finish()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.runOnUiThread(Runnable { Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show() })
            }
        }).start()
    }

    private fun initSynergyList(synergyInfo: SynergyInfo, cypher: Characters.Content, isOverview: Boolean) {
        if(activity == null) return
        if (isDetached) return
        val synergies = if (isOverview) synergyInfo.overview else synergyInfo.synergies
        // On null or empty data the list is hidden and the no-data text goes into msgView, which
        // select already made visible.
        if (synergies == null || synergies.count() == 0) {
            synergyListView.visibility = View.GONE
            msgView.text = "시너지 데이터가 너무 적거나 없습니다"
            return
        }
        synergyListView.visibility = View.VISIBLE
        synergyListView.adapter = CypherSynergyAdapter(synergies, activity!!, cypher)
        ViewUtil.recalculateListViewHeight(synergyListView)
        msgView.text = synergyInfo.createDate + " 기준 분석 결과"
    }
}
