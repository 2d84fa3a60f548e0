/*
 * Shows a player ranking list with pull-to-refresh, paged loading and a floating menu of ranking
 * web pages. onCreateView only binds views and installs a menu with no player. setNickname must
 * then be called to start the first load and wire up the embedded searcher. Each loadRank runs
 * RankListLoader in the background for the current limit. A success replaces the rows, rebuilds
 * the menu for the searched player and, for the full list only, installs a scroll listener that
 * asks for the next page. The loading overlay's visibility also serves as the busy flag.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_Ranks;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.RankListLoader;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.RankAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class RankFragment extends Fragment {

    @BindView(R.id.rank_rankListWrapper)     SwipeRefreshLayout rankListWrapper;
    @BindView(R.id.rank_rankList)            RecyclerView rankList;
    @BindView(R.id.rank_loadingWrapper)      ViewGroup loadingWrapper;
    @BindView(R.id.nav_title)                TextView navTitle;
    @BindView(R.id.rank_toolBox)             BoomMenuButton toolBox;

    /**
     * Holds the listener from the latest full-list load. The next success removes it before adding
     * its own, so at most one stays attached.
     */
    RecyclerView.OnScrollListener onScrollListener;

    /**
     * Rows to request on the next load. Each success adds 50, and a search or refresh resets it to
     * 50. Since loadRank stops once it passes 1000, the list grows 50, 100, … up to 1000 rows.
     */
    int limit = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.frag_rank, container, false);
        ButterKnife.bind(this, root);

        navTitle.setText("랭킹");

        initToolBox(null);

        return root;
    }

    /**
     * Uses bound views and child fragments, so it must be called after onCreateView.
     */
    public void setNickname(String nickname) {
        loadingOn();
        loadRank(nickname, 0);

        initSearchHistoryFragment();

        initToolBox(nickname);

        NavFragment nav = (NavFragment) getChildFragmentManager().findFragmentById(R.id.rank_nav);
        nav.setViewElevation(0);

        rankListWrapper.setColorSchemeResources(R.color.colorAccent);
        // A refresh always returns to the full ranking and drops any searched player. The spinner
        // stops at once, while the loading overlay tracks the actual load.
        rankListWrapper.setOnRefreshListener(() -> {
            limit = 50;
            loadRank(null, 0);
            rankListWrapper.setRefreshing(false);
        });
    }

    final void initToolBox(String nickname) {
        // The nickname, which may be null, is passed to each page link, and the title falls back
        // to a generic label when it is null.
        List<BoomMenuUtil.BoomMenu> menus = BoomMenuUtil.getBuiltinMenu(getContext(), WebSite.ranking(nickname), nickname == null ? "랭킹" : nickname + "의 랭킹");

        menus.add(new BoomMenuUtil.BoomMenu("투신전 격 랭킹", () -> {
            Common.openInternet(WebSite.tsjRanking("melee", nickname), getContext());
        }, getResources().getDrawable(R.drawable.baseline_stars_24), getResources().getColor(R.color.white)));
        menus.add(new BoomMenuUtil.BoomMenu("투신전 파 랭킹", () -> {
            Common.openInternet(WebSite.tsjRanking("ranged", nickname), getContext());
        }, getResources().getDrawable(R.drawable.baseline_stars_24), getResources().getColor(R.color.white)));

        BoomMenuUtil.setMenu(toolBox, menus);
    }

    public void initSearchHistoryFragment() {
        PlayerSearcherFragment playerSearcher = (PlayerSearcherFragment) getChildFragmentManager().findFragmentById(R.id.rank_playerSearcher);

        // Both listeners replace the searcher's default, so a search here reloads this list for
        // that player instead of opening another screen. Each one restarts paging at 50.
        playerSearcher.setPlayerSearcherListener((nickname) -> {
            limit = 50;
            loadRank(nickname, 0);
        });

        playerSearcher.setSearchHistoryListener((item) -> {
            limit = 50;
            loadRank(item.nickname, 0);
        });

    }

    public void loadRank(String requestUser, int lastScrollPosition) {
        // The cap is checked first, so no overlay is shown for a request that will not be made.
        if(limit > 1000)
            return;

        loadingOn();

        AsyncTaskUtils.startAsyncTask(() -> {
            // A null or empty name means the full ranking. Newlines are stripped, so "kim\n" is
            // requested as "kim".
            String verifiedNickname = (requestUser == null || requestUser.equals("")) ? null : requestUser.replace("\n", "");
            new RankListLoader(getActivity(), verifiedNickname, new Loader.UICallback<Open_Ranks>() {
                @Override
                public void invalidUser() {
                    // An unknown player leaves the current rows in place and only resets the menu.
                    initToolBox(null);
                    Toast.makeText(getContext(), "존재하지 않는 유저 입니다", Toast.LENGTH_SHORT).show();
                    loadingOff();
                }

                @Override
                public void emptyData() {
                    initToolBox(null);
                    initRankList(new ArrayList<>());
                    Toast.makeText(getContext(), "랭킹 10000위 내에 해당 유저가 존재하지 않습니다", Toast.LENGTH_SHORT).show();
                    loadingOff();
                }

                @Override
                public void fail(String error) {
                    Toast.makeText(getContext(), "데이터를 가져올 수 없습니다.\n\n오류정보: " + error, Toast.LENGTH_SHORT).show();
                    // A failed load closes the hosting activity after the toast.
                    getActivity().finish();
                }

                @Override
                public void success(Open_Ranks data) {
                    initToolBox(verifiedNickname);
                    initRankList(data.rows);

                    loadingOff();

                    // Without this removal each load would add another listener, and several could
                    // fire on one scroll.
                    if(onScrollListener != null)
                        rankList.removeOnScrollListener(onScrollListener);

                    // Only the full ranking list loads more entries when scrolled to the end
                    if(verifiedNickname == null) {
                        onScrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                if (isLoading())
                                    return;

                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (layoutManager != null) {
                                    // Triggers only once the last loaded row is fully visible.
                                    // Row 0 is the header, so with 50 rows that is position 50.
                                    // Past the cap loadRank loads nothing, so neither is asked.
                                    if (layoutManager.findLastCompletelyVisibleItemPosition() == data.rows.size() && limit <= 1000) {
                                        loadRank(null, layoutManager.findFirstCompletelyVisibleItemPosition());
                                        Toast.makeText(getContext(), "더 많은 랭크 정보를 불러옵니다", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        };
                        rankList.addOnScrollListener(onScrollListener);
                    }

                    // Success rebuilds the whole list, so this restores the first fully visible
                    // row captured before a page load. Searches and refresh pass 0.
                    rankList.scrollToPosition(lastScrollPosition);
                    // The limit rises only on success, so an invalid, empty or failed load does
                    // not advance it.
                    limit += 50;
                }
            }, limit).startLoading();
        });
    }

    public void initRankList(ArrayList<Open_Ranks.Player> data) {
        // A new LinearLayoutManager is set on every call, and the scroll listener depends on this
        // type when it casts.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rankList.setLayoutManager(layoutManager);

        RankAdapter adapter = ((RankAdapter) rankList.getAdapter());

        // The adapter is created on the first call only. Later calls pass the new rows to its
        // updateData.
        if(adapter == null)
            rankList.setAdapter(new RankAdapter(getContext(), data));
        else
            adapter.updateData(data);
    }

    final void loadingOff() {
        loadingWrapper.setVisibility(View.GONE);
    }

    private void loadingOn() {
        loadingWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * loadingOn and loadingOff set this visibility, and the scroll listener checks it so that page
     * requests do not overlap.
     */
    final boolean isLoading() {
        return loadingWrapper.getVisibility() == View.VISIBLE;
    }

}
