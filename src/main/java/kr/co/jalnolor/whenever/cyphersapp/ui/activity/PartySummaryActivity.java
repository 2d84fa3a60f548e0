/*
 * Shows the players who played with the nickname from the intent's "nickname" extra, through the
 * PartyLogFragment declared in the layout. Three tabs choose a game type, which the selection
 * listener passes to the fragment as a filter string. The nickname is passed to the fragment last.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PartyLogFragment;

public class PartySummaryActivity extends FragmentActivity {

    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.partySummary_loading) ViewGroup loadingView;
    @BindView(R.id.partySummary_tabLayout) TabLayout tabLayout;
    @BindView(R.id.partySummary_msg) TextView msgTextView;

    private PartyLogFragment partyLogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partysummary);
        ButterKnife.bind(this);

        // Fetched from the layout before the tab listener that uses it is added.
        this.partyLogFragment = (PartyLogFragment)getSupportFragmentManager().findFragmentById(R.id.partySummary_fragment);

        //탭레이아웃 준비
        tabLayout.addTab(getTab(tabLayout, "전체"));
        tabLayout.addTab(getTab(tabLayout, "공식"));
        tabLayout.addTab(getTab(tabLayout, "일반"));
        // The listener is added after the tabs, so the automatic selection of the first tab when
        // it is added does not reach it, and setGameType is not called at startup.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String gameType = "";
                // Matches on the tab text set in getTab: for example, the second tab gives
                // "rating", and any unlisted text falls through to "all".
                switch(tab.getText().toString()){
                    case "공식":
                        //Rating
                        gameType = "rating";
                        break;
                    case "일반":
                        //Normal
                        gameType = "normal";
                        break;
                    case "전체":
                    default:
                        //All
                        gameType = "all";
                        break;
                }
                partyLogFragment.setGameType(gameType);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        //검색 대기
        String nickname = getIntent().getStringExtra("nickname");

        // Without a nickname the activity shows a toast and closes before touching the title or
        // the fragment.
        if(nickname == null){
            Toast.makeText(this, "닉네임 정보가 없습니다", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.navTitle.setText(String.format("%s 님의 함께 플레이한 유저 정보", nickname));
        this.partyLogFragment.setNickname(nickname);
    }

    private TabLayout.Tab getTab(TabLayout tabLayout, String title){
        // The text and the content description share the title; the selection switch reads the
        // text.
        return tabLayout.newTab().setText(title).setContentDescription(title);
    }
}
