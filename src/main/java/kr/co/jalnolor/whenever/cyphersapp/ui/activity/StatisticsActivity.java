/*
 * Shows character statistics in two swipeable tabs, win rate and pick rate, each a
 * CypherStatisticsFragment given one sorted list from a single server response. onCreate binds the
 * views and sets the toolbox for the win page. It then either calls
 * Common.restartFromSplashActivity and stops, when Characters.isReleased() is true, or fetches the
 * data on a background thread. A successful response hides the loading view and builds the pager;
 * an HTTP error status or an IOException shows a toast and finishes the activity. Changing page
 * rebuilds the toolbox menu for that page's statistics type.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterStatistics;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherStatisticsFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

import retrofit2.Response;

public class StatisticsActivity extends FragmentActivity {
    @BindView(R.id.statistics_pager) ViewPager viewPager;
    @BindView(R.id.statistics_tabLayout) TabLayout tabLayout;
    @BindView(R.id.statistics_contentWrapper) ViewGroup contentWrapper;
    @BindView(R.id.statistics_loadingWrapper) ViewGroup loadingWrapper;
    @BindView(R.id.statistics_toolBox) BoomMenuButton toolBox;
    @BindView(R.id.nav_title) TextView navTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cypher_statistics);
        ButterKnife.bind(this);
        navTitle.setText("통계");
        // The toolbox starts with the win type to match page 0, which the pager shows first.
        initToolBox("win");

        // When this is true, no request is made and the bound views are left untouched.
        if (Characters.isReleased()) {
            Common.restartFromSplashActivity(this.getApplicationContext());
            return ;
        }

        loadStatistics();
    }

    private void loadStatistics() {
        loadingOn();

        // Retrofit's execute blocks, so the call runs on a plain thread. Results are posted back
        // with runOnUiThread only while the activity is not destroyed, so no views are touched and
        // finish is not called after it is gone.
        new Thread(() -> {
           try {
               Response<CharacterStatistics> resp = RetrofitConfig.INSTANCE.cpsp().cypherStatistics().execute();

               if (!isDestroyed())
                   runOnUiThread(() -> {
                       // A non-2xx status, for example 500, makes isSuccessful false. That code is
                       // shown in the toast and the activity finishes with the loading view still
                       // visible.
                       if (resp.isSuccessful()) {
                           loadingOff();
                           renderStatistics(resp.body());
                       }
                       else {
                           Toast.makeText(this, String.format("서버가 요청을 처리할 수 없습니다 (오류코드: %d)", resp.code()),
                                   Toast.LENGTH_SHORT).show();
                           finish();
                       }
                   });
           }
           catch (IOException e) {
               e.printStackTrace();
               if (!isDestroyed())
                   runOnUiThread(() -> {
                       Toast.makeText(this, "서버와 통신에 실패했습니다\n네트워크 상태를 점검해 주세요", Toast.LENGTH_SHORT).show();
                       finish();
                   });
           }
        }).start();
    }

    private void renderStatistics(CharacterStatistics stats) {
        // Both fragments are created before the adapter and kept in a list that getItem indexes,
        // so page 0 is always win rate and page 1 is always pick rate.
        CypherStatisticsFragment winStatisticFrag = new CypherStatisticsFragment();
        winStatisticFrag.setData(CypherStatisticsFragment.STAT_TYPE_WINRATE, stats.getStatisticsSortByWinRate());

        CypherStatisticsFragment pickStatisticFrag = new CypherStatisticsFragment();
        pickStatisticFrag.setData(CypherStatisticsFragment.STAT_TYPE_PICKRATE, stats.getStatisticsSortByPickRate());

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(winStatisticFrag);
        fragments.add(pickStatisticFrag);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch(position) {
                    case 0: return "승률";
                    case 1: return "픽률";
                }

                // Positions beyond 1 fall back to the adapter's default title; with exactly two
                // fragments this branch is not reached.
                return super.getPageTitle(position);
            }
        });

        // The limit equals the page count, 2, so neither fragment's view is torn down when swiping
        // between the tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // page-follow toolBox
                switch(position) {
                    case 0: initToolBox("win"); break;
                    case 1: initToolBox("pick"); break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the tabs are created from getPageTitle and stay in
        // sync with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Replaces the whole toolbox menu with the built-in entries that point at the statistics page
     * for the given type. It runs once in onCreate and again on every page change.
     */
    public void initToolBox(String type) {
        List<BoomMenuUtil.BoomMenu> menu = BoomMenuUtil.getBuiltinMenu(this, WebSite.statistics(type), "통계");
        BoomMenuUtil.setMenu(toolBox, menu);
    }

    /**
     * loadingOn and loadingOff set the two wrappers to opposite visibility, so exactly one of them
     * is shown at a time.
     */
    private void loadingOn() {
        loadingWrapper.setVisibility(ViewGroup.VISIBLE);
        contentWrapper.setVisibility(ViewGroup.GONE);
    }

    private void loadingOff() {
        loadingWrapper.setVisibility(ViewGroup.GONE);
        contentWrapper.setVisibility(ViewGroup.VISIBLE);
    }
}
