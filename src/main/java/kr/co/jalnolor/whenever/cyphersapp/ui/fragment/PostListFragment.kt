/*
 * Fetches the post list through a blocking Retrofit call on a background thread and then shows it
 * in a RecyclerView on the UI thread. onCreateView must run first, since it sets the binding that
 * init uses. A successful, non-empty response fills the adapter, with the list cut to a limit if
 * one is given. An HTTP error or any exception hides the loading view, shows a toast and runs
 * onLoadFail.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.databinding.FragmentPostListBinding
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.PostListAdapter

class PostListFragment: Fragment() {

    private lateinit var binding: FragmentPostListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_post_list, container, false) as ViewGroup
        binding = FragmentPostListBinding.bind(root)
        return root
    }

    /**
     * A null limit shows every post from getPostExceptWeb. Otherwise getLimitedPostList(limit)
     * decides which posts are shown.
     */
    fun init(onLoadFail: Runnable?, limit: Int?) {
        // The binding is captured here, on the calling thread. If init is called before
        // onCreateView, the lateinit read throws UninitializedPropertyAccessException.
        val binding = this.binding
        Thread {
            try {
                // execute() blocks until the response arrives, which is why the call runs on its
                // own thread. Any exception it throws goes to the catch block below.
                val r = RetrofitConfig.cpsp().getPostList().execute()
                // Only touch the UI while the host activity is still alive
                if(activity?.isDestroyed == false) {
                    activity?.runOnUiThread {
                        // The fragment may have left after the check above.
                        if (activity == null) return@runOnUiThread
                        binding.loadingView.visibility = View.GONE
                        if (r.isSuccessful) {
                            val list = r.body()!!
                            // If there are no posts, the loading view is hidden, no adapter is set
                            // and onLoadFail is not called.
                            if (list.getPostExceptWeb().isNotEmpty()) {
                                if(limit != null) {
                                    binding.postListRecyclerView.adapter = PostListAdapter(
                                        list.getLimitedPostList(limit),
                                        activity!!
                                    )
                                } else {
                                    binding.postListRecyclerView.adapter = PostListAdapter(
                                        list.getPostExceptWeb(),
                                        activity!!
                                    )
                                }
                            }
                        } else {
                            Toast.makeText(getContext()!!, "포스트 리스트를 불러올 수 없습니다", Toast.LENGTH_SHORT).show()
                            // Like the rest of this block, onLoadFail runs on the UI thread, after
                            // the toast is shown.
                            onLoadFail?.run()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception hides the loading view too, as the HTTP error path does.
                if(activity?.isDestroyed == false) {
                    activity?.runOnUiThread {
                        if (activity == null) return@runOnUiThread
                        binding.loadingView.visibility = View.GONE
                        Toast.makeText(getContext()!!, "포스트 리스트를 불러올 수 없습니다", Toast.LENGTH_SHORT).show()
                        onLoadFail?.run()
                    }
                }
            }
        }.start()
    }

}
