/*
 * Shows one post, identified by the "idx" intent extra. On creation it fetches the post body into
 * a WebView and the title into the nav fragment, and it separately fetches the recommend and
 * not-recommend counts shown on two buttons. Each blocking Retrofit call runs on its own plain
 * Thread and sends results back with runOnUiThread, skipping the UI work if the activity is
 * already destroyed. Pressing either button sends an evaluation, "1" for good and "0" for bad, and
 * then fetches the counts again.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityPostViewBinding
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment

/*
 * It always has to be started with an intent shipped by an id of the post
 * */

class PostViewActivity : AppCompatActivity() {
    /**
     * Read from the intent on every access, so it is null when the extra is missing. onCreate
     * finishes before any use in that case.
     */
    private val postIdx: String?
        get() = intent.getStringExtra("idx")

    private lateinit var binding: ActivityPostViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPostViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra every request would carry a null id, so the activity finishes before
        // any thread starts.
        if(!intent.hasExtra("idx")) {
            finish()
            return
        }

        /* 추천 평가 불러오고 리스너 설정 */
        loadEvaluation()

        // execute() blocks, so the request runs off the main thread. The toast below appears at
        // once, whatever the server answers.
        binding.postIsGoodBtn.setOnClickListener {
            Thread {
                try {
                    RetrofitConfig.cpsp().evaluatePost(intent.getStringExtra("idx"), "1").execute()
                } catch (e : Exception) {
                    e.printStackTrace()
                }

                // This runs only after the evaluation call has returned or failed, so the
                // refreshed counts can include the new vote.
                loadEvaluation()
            }.start()
            Toast.makeText(this, "추천 되었습니다\n추천/비추천은 여러 번 시도해도 한 번만 인정됩니다", Toast.LENGTH_SHORT).show()
        }
        binding.postIsShitBtn.setOnClickListener {
            Thread {
                try {
                    RetrofitConfig.cpsp().evaluatePost(intent.getStringExtra("idx"), "0").execute()
                } catch (e : Exception) {
                    e.printStackTrace()
                }

                loadEvaluation()
            }.start()
            Toast.makeText(this, "비추천 되었습니다\n추천/비추천은 여러 번 시도해도 한 번만 인정됩니다", Toast.LENGTH_SHORT).show()
        }

        // load post
        Thread {
            try {
                val res = RetrofitConfig.cpsp().getPost(intent.getStringExtra("idx")).execute()
                // isDestroyed is checked once, on the background thread, before the UI work is
                // posted.
                if(!isDestroyed)
                    runOnUiThread {
                        val post = res.body()
                        // A non-2xx reply shows a toast and closes the screen. A successful reply
                        // with a null body hides the loader but loads nothing.
                        if(res.isSuccessful) {
                            binding.loadingView.visibility = View.GONE
                            // The charset is given in the MIME type so non-ASCII text renders
                            // correctly.
                            post?.body?.let { binding.postBodyWebView.loadData(applyMaxWidth(it), "text/html;charset=utf-8", "utf-8") }
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of handing it to another app.
                            binding.postBodyWebView.webViewClient = WebViewClient()

                            // The title is set only when the fragment is present in the layout.
                            val navFragment = supportFragmentManager.findFragmentById(R.id.postview_nav)
                            if(navFragment != null) {
                                (navFragment as NavFragment).setTitle(post?.title)
                            }
                        } else {
                            Toast.makeText(applicationContext, "포스트를 불러올 수 없습니다", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
            } catch (e : Exception) {
                e.printStackTrace()
                if(!isDestroyed)
                    runOnUiThread {
                        Toast.makeText(applicationContext, "포스트를 불러올 수 없습니다", Toast.LENGTH_SHORT).show()
                        finish()
                    }
            }
        }.start()
    }

    /**
     * For example, "<img src=a>" becomes the style block followed by "<div class='reader'><img
     * src=a></div>", so wide elements shrink to the view's width.
     */
    private fun applyMaxWidth(htmlText : String) : String {
        val maxWidthStr = "<style>.reader *{max-width: 100%;}</style><div class='reader'>$htmlText"
        return "$maxWidthStr</div>"
    }

    /**
     * Failures are only printed, and the buttons keep their previous labels. A null body shows
     * "(null)" in both labels.
     */
    private fun loadEvaluation() {
        Thread {
            try {
                val res = RetrofitConfig.cpsp().getPostEvaluation(postIdx).execute()

                if(!isDestroyed)
                    runOnUiThread {
                        if(res.isSuccessful) {
                            val eval = res.body()
                            binding.postIsGoodBtn.text = "유용해요! (${eval?.good})"
                            binding.postIsShitBtn.text = "별로에요... (${eval?.bad})"
                        }
                    }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
