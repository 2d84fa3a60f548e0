/*
 * Only inflates its view-binding layout and sets it as content, which creates the fragment
 * declared there; the activity itself sets no title, listener or data.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityHomepageinfoBinding;

/**
 * Hosts HomepageInfoFragment, declared in the layout; the fragment loads and titles itself.
 */
public class HomePageInfoActivity extends FragmentActivity {

    private ActivityHomepageinfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomepageinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
