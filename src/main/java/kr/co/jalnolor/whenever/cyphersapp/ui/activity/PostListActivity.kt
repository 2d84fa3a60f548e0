/*
 * Sets up the post list screen from view binding. It titles the nav fragment and initialises the
 * post list fragment with a callback that closes this activity unless it is already destroyed.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityPostListBinding
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PostListFragment

class PostListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPostListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navFragment = supportFragmentManager.findFragmentById(R.id.postlist_nav)
        // If either fragment is missing from the layout, its setup is skipped instead of failing
        // on the cast.
        if (navFragment != null) {
            val fragment = navFragment as NavFragment
            fragment.setTitle("포스트 리스트")
        }
        val postListFragment = supportFragmentManager.findFragmentById(R.id.postlist_frag)
        if (postListFragment != null) {
            val fragment = postListFragment as PostListFragment
            // The first argument is the callback that finishes the activity; the second is passed
            // as null.
            fragment.init({
                if (!isDestroyed) {
                    finish()
                }
            }, null)
        }
    }
}
