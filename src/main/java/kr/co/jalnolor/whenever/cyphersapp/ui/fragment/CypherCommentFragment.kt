/*
 * Shows a character's comments, fetched by English name over HTTP, in a RecyclerView and
 * optionally cut to a set count. onCreateView binds the list, setShowLimit sets the cap, and
 * loadComment makes a blocking call on a new thread. The result is passed back to the UI thread,
 * where renderUI sets a fresh adapter. onDestroyView releases the bindings, and the view-null
 * checks in loadComment skip results that arrive after that.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterComment
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.CypherCommentAdapter

class CypherCommentFragment : Fragment() {

    /**
     * A value of -1 shows every comment, and any other value caps the list in renderUI. For
     * example, limit 3 with 10 comments shows the first 3, and limit 20 with 10 comments shows all
     * 10 through minOf. The limit is read when the result arrives, so call setShowLimit before
     * loadComment.
     */
    private var limit = -1

    @BindView(R.id.cypherCommentList)
    lateinit var cypherCommentList: RecyclerView

    lateinit var unbinder: Unbinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_cypher_comment, container, false)
        // The unbinder is kept so onDestroyView can release the binding made here.
        unbinder = ButterKnife.bind(this, view)



        return view
    }

    fun setShowLimit(limit: Int){
        this.limit = limit
    }

    fun loadComment(nameEN: String){

        // execute() blocks, so the call runs on a plain new thread; each loadComment starts
        // another thread, and earlier ones are not cancelled.
        Thread{

            try{

                val response = RetrofitConfig.cpsp()
                    .getCharacterComments(nameEN).execute()

                // If the fragment has been detached, activity is null and the result is dropped
                // without touching views; so is it once the views are gone.
                activity?.runOnUiThread {
                    if (view == null) return@runOnUiThread

                    // ui 업데이트

                    if(response.isSuccessful){
                        val comments = response.body()!!.comments
                        renderUI(comments)
                    }else{
                        // The toast shows the HTTP status code of the failed response.
                        val errMsg = String.format("데이터를 불러올 수 없습니다\n오류코드: %d", response.code())
                        Toast.makeText(context!!, errMsg, Toast.LENGTH_SHORT).show()
                    }

                }


            }catch (e: Exception){
                e.printStackTrace()

                activity?.runOnUiThread {
                    if (view == null) return@runOnUiThread
                    Toast.makeText(context!!, e.message, Toast.LENGTH_SHORT).show()
                }
            }

        }.start()
    }

    private fun renderUI(comments: List<CharacterComment>){

        // An empty list still gets an adapter below, so this toast appears alongside an empty
        // list.
        if(comments.isEmpty())
            Toast.makeText(context!!, "등록된 코멘트가 없습니다", Toast.LENGTH_SHORT).show()
        // The layout manager is set only on the first render, and later loads only replace the
        // adapter.
        if(cypherCommentList.layoutManager == null)
            cypherCommentList.layoutManager = LinearLayoutManager(context!!)

        cypherCommentList.adapter = CypherCommentAdapter(if(limit != -1) comments.subList(0, minOf(limit, comments.size)) else comments, activity!!)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // After this the bound list must not be touched, which the view == null checks in
        // loadComment guard.
        unbinder.unbind()
    }
}
