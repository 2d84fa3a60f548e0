/*
 * Shows one player's match history: a PlayerLogLoader fetches pages of log data in the background,
 * and its callback merges each page into a single cached bundle before passing a filtered row list
 * to the log fragment, the player info fragment and the summary fragment. Two pieces of shared
 * state drive the filtering: viewMode, set by the tab selection, and selectedCypher, set by the
 * filter dialog. getFilteredRow applies both and is called again after every change. More pages
 * come from the more button, the forced-load menu items, or a background loop that loads every
 * page, and checkMoreLoadable keeps the button in step with what is left to render or fetch.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLogBundle;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.PlayerLogLoader;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.CypherFilterDialog;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PlayerInfoFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PlayerLogFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PlayerReportSummaryFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

/**
 * 서머리 정보(PlayerInfoFragment) + 로그 리스트(PlayerLogFragment) + 모스트 요약(PlayerReportSummaryFragment)
 * 관리 및 더보기 로드 처리를 담당
 */
public class PlayerLogActivity extends FragmentActivity {

    /**
     * Taken from the intent and trimmed in onCreate; used for the title, the loader, and the
     * extras passed to the report and rank screens.
     */
    private String nickname;
    /**
     * Replaced by initLoader on the first load and on refresh, and every later page request goes
     * through the current instance, so its isExistNext reflects the latest page fetched.
     */
    private PlayerLogLoader loader;

    @BindView(R.id.nav_title)           TextView navTitle;
    @BindView(R.id.pLog_scroller)       NestedScrollView scrollView;
    @BindView(R.id.pLog_dummyView)      View dummyView;
    @BindView(R.id.pLog_loadingWrapper) View loadingWrapper;
    @BindView(R.id.pLog_moreLoadButton) TextView moreLoadButton;
    @BindView(R.id.pLog_toolBox)        BoomMenuButton toolBox;
    @BindView(R.id.pLog_tabLayout)      TabLayout tabLayout;

    /**
     * Resolved lazily on the first initMostCyphers call; the scroll listener and requestMoreLoad
     * toggle its visibility.
     */
    private PlayerReportSummaryFragment playerReportSummaryFragment;
    /**
     * Kept so initLogList can detach the previous scroll observer before attaching a new one after
     * each merge; otherwise every page would stack another listener.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    /**
     * All loaded rows of the merged bundle, unfiltered; getFilteredRow treats null the same as
     * empty, which covers the reset in onDestroy.
     */
    private List<Open_PlayerLog.Match.Row> rows = new ArrayList<>();
    /**
     * Null until the first successful load and again after refresh; success uses a non-null value
     * to detect a reload, and initLogList merges later pages into it.
     */
    private Open_PlayerLogBundle           playerLogBundle;
    /**
     * Passed inverted as the second argument of setRows, so the first batch after creation or
     * refresh is set with false and later merges with true.
     */
    private boolean                        firstLoad = true;
    /**
     * Resolved in initPlayerLogFragment; its render count is what checkMoreLoadable compares the
     * filtered row count against.
     */
    private PlayerLogFragment              playerLogFragment;

    /**
     * String LOG_VIEW_NORMAL / String LOG_VIEW_RANK
     * play_mode 값이 아니라, 혼자 사용하는 View 관련 값임
     * 또한 절대 프로퍼티 변경 금지 (탭 관련에서 각 탭 객체명을 동일하게 사용하기 때문)
     *
     * all(Activity 에서만 사용) - normal(Open API) - rating(Open API)
     */
    public static final String LOG_VIEW_ALL    = "전체";             // all
    /**
     * Each label is used as the tab text, the tab content description and the key in the switches
     * of getFilteredRow, checkMoreLoadable and getCurrentGameType, so a selected tab reaches those
     * switches through its description string.
     */
    public static final String LOG_VIEW_NORMAL = "일반";            // normal
    public static final String LOG_VIEW_RANK   = "공식";            // rating

    /**
     * Starts at the label of the first tab added, which TabLayout selects without firing the
     * listener.
     */
    private String viewMode = LOG_VIEW_ALL;
    /**
     * Null means no character filter; when set, only rows whose character name equals its nameKR
     * are kept and the summary fragment is hidden.
     */
    private Characters.Content selectedCypher = null;
    /**
     * Holds the loaded date range as "start ~ end", taken from normal matches when present and
     * otherwise from rank; it stays null until a load succeeds and is sent to the report screen.
     */
    private String period;
    /**
     * Set to true only around a single load request so that requestMoreLoad skips its render,
     * next-page and busy checks; it is reset straight afterwards.
     */
    private boolean forceMoreLoadFlag = false;

    /**
     * Each of the three failure callbacks shows a toast and finishes the activity, which also ends
     * the load-all loop through its isFinishing check.
     */
    private final Loader.UICallback<Open_PlayerLogBundle> uiCallback = new Loader.UICallback<Open_PlayerLogBundle>() {

        @Override
        public void invalidUser() {
            Toast.makeText(PlayerLogActivity.this, "존재하지 않는 유저입니다", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void emptyData() {
            Toast.makeText(getApplicationContext(), "해당 유저는 최근 전적이 존재하지 않습니다", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void fail(String exceptionMessage) {
            Toast.makeText(getApplicationContext(), "데이터를 가져올 수 없습니다.\n\n오류정보: " + exceptionMessage, Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void success(Open_PlayerLogBundle data) {
            // 재설정 모드
            if (playerLogBundle != null) {
                Toast.makeText(PlayerLogActivity.this, "더 많은 정보가 로드되었습니다\n모스트 사이퍼, 함께 플레이한 유저 정보가 업데이트되었습니다", Toast.LENGTH_SHORT).show();
            }

            // initLogList must run first because initMostCyphers and initUserInfo read the merged
            // bundle and the filtered row count it sets up.
            initLogList(data);
            initMostCyphers();

            if (data.getPlayerInfo() != null) {
                initUserInfo(data.getPlayerInfo());
            }

            // Normal matches take priority; if both are null, period keeps its previous value.
            if (data.normal != null) {
                period = String.format("%s ~ %s", data.normal.matches.date.start, data.normal.matches.date.end);
            } else if (data.rank != null) {
                period = String.format("%s ~ %s", data.rank.matches.date.start, data.rank.matches.date.end);
            }

            // The menu is rebuilt after every load, using the untrimmed intent extra rather than
            // the trimmed field.
            initToolBox(getIntent().getStringExtra("nickname"));

            // With a character filter active, the whole filtered list is rendered and the button
            // state is checked again.
            if (selectedCypher != null) {
                playerLogFragment.setMaxRenderCount();
                checkMoreLoadable();
            }

            // Hiding the overlay last turns isLoading false, which lets the next more-load request
            // through.
            offLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playerlogs);
        ButterKnife.bind(this);

        // The nickname extra is required; without it the screen throws instead of starting.
        nickname = getIntent().getStringExtra("nickname");
        if (nickname == null) {
            throw new IllegalStateException("getStringExtra('nickname') is null");
        }

        nickname = nickname.trim();
        // Created before initToolBox because the filter menu item and onClickFilterBtn both use
        // it.
        dialog = new CypherFilterDialog(this);

        navTitle.setText(nickname + " 님의 전적");
        scrollView.scrollTo(0, 0);
        initToolBox(nickname);

        // When Characters.isReleased() is true the app restarts from the splash screen, and no
        // tabs are added and no load is started.
        if (Characters.isReleased()) {
            Common.restartFromSplashActivity(getApplicationContext());
        } else {
            // Tabs are added before initPlayerLogFragment registers its listener, so the automatic
            // selection of the first tab does not trigger a reload.
            tabLayout.addTab(getTab(tabLayout, LOG_VIEW_ALL));
            tabLayout.addTab(getTab(tabLayout, LOG_VIEW_RANK));
            tabLayout.addTab(getTab(tabLayout, LOG_VIEW_NORMAL));

            initPlayerLogFragment();
            onLoading();
            // The load runs off the main thread, and its outcome comes back through uiCallback.
            AsyncTaskUtils.startAsyncTask(() -> initLoader(nickname).startLoading());
        }
    }

    /**
     * 강제 새로고침 기능
     */
    private void refresh() {
        // Only acts after a bundle exists; it deletes the cached file, clears the bundle so the
        // next success counts as a first load, and drops the character filter while keeping the
        // current tab.
        if (playerLogBundle != null) {
            firstLoad = true;
            playerLogBundle.removeCache(this);
            playerLogBundle = null;

            Toast.makeText(this, "강제 새로고침합니다", Toast.LENGTH_SHORT).show();
            selectedCypher = null;

            onLoading();
            AsyncTaskUtils.startAsyncTask(() -> initLoader(nickname).startLoading());
        }
    }

    /**
     * 메뉴 구성
     */
    private void initToolBox(String nickname) {

        // Starts from the built-in items for the player's web page, then appends filter, load one
        // more page, load all, show all and refresh.
        List<BoomMenuUtil.BoomMenu> mList = BoomMenuUtil.getBuiltinMenu(this, WebSite.player(nickname), nickname + "의 전적");

        mList.add(new BoomMenuUtil.BoomMenu(
                "캐릭터 필터링",
                this::onClickFilterBtn,
                getResources().getDrawable(R.drawable.baseline_filter_alt_24),
                getResources().getColor(R.color.white)
        ));

        mList.add(new BoomMenuUtil.BoomMenu(
                "전적 더 불러오기",
                () -> {
                    // Fetches one more page even when the more button's guards would refuse.
                    // requestMoreLoad only starts an async task, so the flag is already reset
                    // before the page arrives and only affects the guard check.
                    Runnable runnable = () -> {
                        if (playerLogBundle != null && playerLogBundle.hasNext()) {
                            forceMoreLoadFlag = true;
                            requestMoreLoad();
                            forceMoreLoadFlag = false;
                        } else {
                            Toast.makeText(this, "더 이상 추가로 불러올 전적이 없습니다", Toast.LENGTH_SHORT).show();
                            forceMoreLoadFlag = false;
                        }
                    };

                    DialogMaker dialog = new DialogMaker();
                    dialog.setTitle("경고 (불안정)")
                            .setMessage(String.format(
                                    "이 작업은 최대 200개의 전적을 추가로 로딩하고 리스트에 표시합니다\n\n기기 사양에 따라 렉이 걸리거나 메모리 부족으로 앱이 다운될 수 있으므로, 정확한 통계 정보가 필요한 경우 등에만 사용하십시오\n\n(현재 로드되어 있는 전적 갯수: %d)",
                                    getFilteredRow().size()
                            ))
                            .setButtons("실행", () -> {
                                runnable.run();
                                dialog.dismiss();
                            }, "취소", null)
                            .show(getSupportFragmentManager(), "forceLoad pLog");

                },
                getResources().getDrawable(R.drawable.baseline_more_vert_24),
                getResources().getColor(R.color.white))
        );

        mList.add(new BoomMenuUtil.BoomMenu(
                "전적 모두 로딩",
                () -> {
                    // This call also updates the button, and it returns false when the current
                    // view has nothing left to render or fetch.
                    if (!checkMoreLoadable()) {
                        Toast.makeText(this, "더 이상 추가로 불러올 전적이 없습니다", Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    DialogMaker dialog = new DialogMaker();
                    dialog.setTitle("경고 (불안정)")
                            .setMessage(String.format(
                                    "30일 내 진행된 모든 경기를 한 번에 최대 200개씩 전부 로딩합니다.\n파티 정보/모스트 사이퍼 등의 정보가 더 정확하게 표시됩니다.\n\n그러나 기기 사양에 따라 렉이 걸리거나 메모리 부족으로 앱이 다운될 수 있으므로, 정확한 통계 정보가 필요한 경우 등에만 사용하십시오\n\n(현재 로드되어 있는 전적 갯수: %d)",
                                    getFilteredRow().size()
                            ))
                            .setButtons("실행", () -> {
                                dialog.dismiss();

                                if (!playerLogBundle.hasNext()) {
                                    Toast.makeText(this, "더 불러올 전적이 없습니다", Toast.LENGTH_SHORT).show();
                                }

                                final ProgressDialog progressDialog = DialogMaker.showProgressDialog(this,
                                        "로딩 중 입니다",
                                        "일시적으로 앱이 멈춘 것 처럼 보일 수 있습니다\n\n이 상태가 너무 오래 지속되면, 해당 기기에서는 사양 부족으로 이 기능을 사용할 수 없는 것입니다.\n 앱을 강제 종료하세요"
                                );

                                // The overlay stays visible through the loop; each iteration shows
                                // it again, and it is only hidden when the loop ends.
                                onLoading();
                                AsyncTaskUtils.startAsyncTask(() -> {
                                    // This loop runs on a background task and calls
                                    // loader.startLoading() directly, so each page is requested in
                                    // sequence until playerLogBundle.hasNext() turns false, the
                                    // loader has no next page, or the screen closes (a failed or
                                    // empty page closes it). The 500 ms sleep spaces the requests
                                    // out.
                                    while(playerLogBundle.hasNext() && loader.isExistNext() && !isFinishing()) {
                                        // UI work is posted only while the activity is alive.
                                        if (!isDestroyed()) {
                                            runOnUiThread(() -> {
                                                onLoading();

                                                // The progress message is rebuilt on each iteration
                                                // with the current count of all loaded rows,
                                                // ignoring filters.
                                                String msg = String.format(
                                                        "%s\n\n(현재 로딩된 전적 수: %d개)",
                                                        "일시적으로 앱이 멈춘 것 처럼 보일 수 있습니다\n\n이 상태가 너무 오래 지속되면, 해당 기기에서는 사양 부족으로 이 기능을 사용할 수 없는 것입니다.\n 앱을 강제 종료하세요",
                                                        rows.size()
                                                );
                                                progressDialog.setMessage(msg);
                                            });
                                        }

                                        forceMoreLoadFlag = true;
                                        loader.startLoading();
                                        forceMoreLoadFlag = false;

                                        try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace(); }
                                    }

                                    if (!isDestroyed()) {
                                        runOnUiThread(() -> {
                                            offLoading();
                                            progressDialog.dismiss();
                                            // A screen closing after a failed or empty page has
                                            // told that instead.
                                            if (!isFinishing())
                                                Toast.makeText(this, String.format("완료되었습니다\n(%d개의 전적이 로드되었습니다)", rows.size()), Toast.LENGTH_SHORT).show();
                                        });
                                    }


                                });

                            }, "취소", null)
                            .show(getSupportFragmentManager(), "forceLoadInfinite pLog");
                },
                getResources().getDrawable(R.drawable.ic_baseline_all_inclusive_24),
                getResources().getColor(R.color.white)));

        mList.add(new BoomMenuUtil.BoomMenu(
                "전적 모두 표시",
                () -> {
                    DialogMaker dialog = new DialogMaker();
                    dialog.setTitle("경고 (불안정)")
                            .setMessage(String.format(
                                    "이 작업은 %d개의 전적을 모두 표시합니다\n\n기기 사양에 따라 렉이 걸리거나 메모리 부족으로 앱이 다운될 수 있으므로, 필요한 경우가 아니라면 사용하지 마십시오",
                                    getFilteredRow().size()
                            ))
                            .setButtons("실행", () -> {
                                final ProgressDialog progressDialog = DialogMaker.showProgressDialog(this,
                                        "로딩 중 입니다",
                                        "일시적으로 앱이 멈춘 것 처럼 보일 수 있습니다\n\n이 상태가 너무 오래 지속되면, 해당 기기에서는 사양 부족으로 이 기능을 사용할 수 없는 것입니다.\n 앱을 강제 종료하세요"
                                );
                                playerLogFragment.setMaxRenderCount();
                                dialog.dismiss();
                                progressDialog.dismiss();
                            }, "취소", null)
                            .show(getSupportFragmentManager(), "forceShow pLog");
                },
                getResources().getDrawable(R.drawable.baseline_expand_24),
                getResources().getColor(R.color.white)
        ));

        // refresh does nothing until a first load has succeeded.
        mList.add(new BoomMenuUtil.BoomMenu(
                "새로고침",
                this::refresh,
                ViewUtil.applyTintToDrawable(getResources().getDrawable(R.drawable.refresh_icon), getResources().getColor(R.color.white)),
                getResources().getColor(R.color.white)
        ));

        BoomMenuUtil.setMenu(toolBox, mList);
        // The layout is requested again so the menu picks up the replaced button list.
        toolBox.requestLayout();
    }

    /**
     * 탭 레이아웃 초기화
     */
    private void initPlayerLogFragment() {
        // The fragment comes from the layout, so it is available as soon as setContentView and
        // ButterKnife.bind have run.
        playerLogFragment = (PlayerLogFragment) getSupportFragmentManager().findFragmentById(R.id.pLog_playerLogFragment);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // The content description holds the label constant, so the null check only passes
                // over tabs that were created without one.
                if (tab.getContentDescription() != null) {
                    viewMode = tab.getContentDescription().toString();

                    final List<Open_PlayerLog.Match.Row> filtered = getFilteredRow();
                    // Passed false, like the filter dialog does, whereas merges after the first
                    // load pass true.
                    playerLogFragment.setRows(filtered, false);

                    playerLogFragment.setMode(viewMode);
                    // The summary is reloaded for the new tab, since getCurrentGameType now
                    // returns a different game type.
                    initMostCyphers();

                    // Scrolls to half the display height so that the list area is in view after
                    // the switch.
                    scrollView.smoothScrollTo(0, getWindowManager().getDefaultDisplay().getHeight() / 2);
                    checkMoreLoadable();
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    private TabLayout.Tab getTab(TabLayout tabLayout, String str) {
        // The text and the description get the same string; onTabSelected reads the description
        // back into viewMode.
        return tabLayout.newTab().setText(str).setContentDescription(str);
    }

    /**                               Utils                                 **/

    private PlayerLogLoader initLoader(String nickname) {
        // Stores the new loader in the field and returns it, so callers can chain startLoading
        // while later requests reuse the same instance.
        return loader = new PlayerLogLoader(this, nickname, this, uiCallback);
    }

    private void initUserInfo(Open_PlayerInfo playerInfo) {
        PlayerInfoFragment infoFragment = (PlayerInfoFragment) getSupportFragmentManager().findFragmentById(R.id.pLog_playerInfoFragment);
        infoFragment.setPlayerInfo(playerInfo);

        // Counts only the rows that pass the current tab and character filter.
        int rowSize = getFilteredRow().size();

        // Uses the same order as period: the normal date range first, then rank.
        if (playerLogBundle != null && playerLogBundle.normal != null) {
            infoFragment.setCurrentState(playerLogBundle.normal.matches.date, rowSize);
        } else if (playerLogBundle != null && playerLogBundle.rank != null) {
            infoFragment.setCurrentState(playerLogBundle.rank.matches.date, rowSize);
        }
    }

    /**
     * 모스트 사이퍼 요약 부분 초기화
     */
    private void initMostCyphers() {
        if (playerReportSummaryFragment == null) {
            playerReportSummaryFragment = (PlayerReportSummaryFragment) getSupportFragmentManager().findFragmentById(R.id.pLog_playerReportSummary);
        }

        // The dummy view stays collapsed until the summary reports it is ready, and after that it
        // reserves space equal to the summary's height.
        dummyView.setVisibility(View.GONE);
        dummyView.requestLayout();

        // 캐릭터 필터링 작업 중에는 UI 표기 불필요
        if (selectedCypher != null) {
            // During character filtering the summary is hidden and the dummy view stays gone.
            playerReportSummaryFragment.setVisibility(View.GONE);
        } else {
            playerReportSummaryFragment.init(getIntent().getStringExtra("nickname"), getCurrentGameType(), () -> {
                // Posting waits until the next layout pass so getHeight returns the laid-out size,
                // and the inner null check covers a view that was destroyed in the meantime.
                playerReportSummaryFragment.getView().post(() -> {
                    if (playerReportSummaryFragment.getView() != null) {
                        dummyView.getLayoutParams().height = playerReportSummaryFragment.getView().getHeight();
                        dummyView.setVisibility(View.VISIBLE);
                        dummyView.requestLayout();
                    }
                });
            });
        }
    }

    private void initLogList(Open_PlayerLogBundle src) {
        // The first bundle is adopted as is; later bundles are merged into it.
        if (playerLogBundle == null) {
            playerLogBundle = src;
        } else {
            playerLogBundle.merge(src);
        }

        // Saved after every merge, so the cache always matches what is shown; refresh removes it.
        playerLogBundle.savePlayerLogBundleToFile(this);

        rows = playerLogBundle.getRows();
        playerLogFragment.setRows(getFilteredRow(), !firstLoad);
        firstLoad = false;

        checkMoreLoadable();

        // With no rows, the scroll observer is neither replaced nor added.
        if (rows == null || rows.size() <= 0) {
            return ;
        }

        if (onScrollChangedListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        }

        onScrollChangedListener = ViewUtil.setScrollObserver(scrollView, new ViewUtil.ScrollEventListener() {

            @Override public void onScrollUp() {
                // The summary reappears on scroll up only if the dummy view has been given a
                // height and the summary is currently hidden.
                if (dummyView.getLayoutParams().height != 0 && playerReportSummaryFragment.getVisibility() == View.GONE) {
                    playerReportSummaryFragment.setVisibility(View.VISIBLE);
                }
            }
            @Override public void onScrollDown() {
                playerReportSummaryFragment.setVisibility(View.GONE);
            }
            @Override public void onHitBottom() { }
        });
    }

    /**
     * Builds a new list on every call, first by tab (all rows, non-rating rows, or rating rows)
     * and then by character name. For example, with 10 rows of which 4 are rating, the rank tab
     * gives 4, and a filter matching one of those gives 1.
     */
    public List<Open_PlayerLog.Match.Row> getFilteredRow() {
        if (rows == null || rows.size() == 0) {
            return new ArrayList<>();
        }

        List<Open_PlayerLog.Match.Row> res = new ArrayList<>();

        for (Open_PlayerLog.Match.Row row : rows) {
            // A viewMode outside the three labels adds nothing, which leaves the result empty.
            switch (viewMode) {
                case LOG_VIEW_ALL:
                    res.add(row);
                    break;

                case LOG_VIEW_NORMAL:
                    if (!row.isRating()) {
                        res.add(row);
                    }
                    break;

                case LOG_VIEW_RANK:
                    if (row.isRating()) {
                        res.add(row);
                    }
                    break;
            }
        }

        if (selectedCypher != null) {
            Iterator<Open_PlayerLog.Match.Row> iter = res.iterator();

            while(iter.hasNext()) {
                Open_PlayerLog.Match.Row row = iter.next();

                // Compares the filter's nameKR with each row's character name, so a row with a
                // null name is removed.
                if (!selectedCypher.nameKR.equals(row.playInfo.characterName)) {
                    iter.remove();
                }
            }
        }

        return res;
    }

    /**
     * 더보기 버튼 활성화 여부 확인
     */
    private boolean checkMoreLoadable() {
        // Before the first load, the button is hidden.
        if (playerLogBundle == null) {
            moreLoadButton.setVisibility(View.GONE);
            return false;
        }

        // 더 표시할 전적도 없고, 더 로드할 전적도 없으면 숨김
        if (
                getFilteredRow().size() <= playerLogFragment.getRenderCount() &&
                !playerLogBundle.hasNext()
        ) {
            moreLoadButton.setVisibility(View.GONE);
            return false;
        }

        // 현재 로딩된 전적만 가지고 필터링했을 때 아직 렌더 가능한 경우 표시
        if (getFilteredRow().size() > playerLogFragment.getRenderCount()) {
            moreLoadButton.setVisibility(View.VISIBLE);
            return true;
        }

        moreLoadButton.setVisibility(View.GONE);

        // Otherwise the decision rests on whether the current tab has a next page: normal and rank
        // check their own getNext, and all uses the bundle's hasNext.
        switch (viewMode) {
            case LOG_VIEW_NORMAL:
                if (playerLogBundle.normal != null && playerLogBundle.normal.getNext() != null) {
                    moreLoadButton.setVisibility(View.VISIBLE);
                    return true;
                }
                break;

            case LOG_VIEW_RANK:
                if (playerLogBundle.rank != null && playerLogBundle.rank.getNext() != null) {
                    moreLoadButton.setVisibility(View.VISIBLE);
                    return true;
                }
                break;

            case LOG_VIEW_ALL:
                if (playerLogBundle.hasNext()) {
                    moreLoadButton.setVisibility(View.VISIBLE);
                    return true;
                }
                break;
        }

        return false;
    }

    private void onLoading() {
        loadingWrapper.setVisibility(View.VISIBLE);
    }

    private void offLoading() {
        loadingWrapper.setVisibility(View.GONE);
    }

    /**
     * The overlay's visibility doubles as the busy flag that requestMoreLoad checks.
     */
    private boolean isLoading() {
        return loadingWrapper.getVisibility() == View.VISIBLE;
    }

    @OnClick({
            R.id.pLog_manyPlayHelp,
            R.id.pLog_highWinRateHelp,
            R.id.pLog_mostPositionHelp
    })
    void openMostReportActivity(View view) {
        Intent intent = new Intent(getApplicationContext(), PlayerReportActivity.class);
        intent.putExtra("mode", viewMode);
        intent.putExtra("gameType", getCurrentGameType());
        intent.putExtra("nickname", nickname);
        // Null if no load has succeeded yet.
        intent.putExtra("explain", period);

        switch (view.getId()) {
            case R.id.pLog_manyPlayHelp:
                intent.putExtra("flag", "최다 플레이");
                break;

            case R.id.pLog_highWinRateHelp:
                intent.putExtra("flag", "최고 승률");
                break;

            case R.id.pLog_mostPositionHelp:
                intent.putExtra("flag", "모스트 포지션");
                break;

            default:
                break;
        }

        startActivity(intent);
    }

    /**
     * 인텐트 전달 및 Open API 요청 형식에 맞춘 게임 타입
     */
    private String getCurrentGameType() {
        // Maps the tab to the API game type: all, normal or rating.
        String currentGameType = "all";

        switch (viewMode) {
            case LOG_VIEW_NORMAL:
                currentGameType = "normal";
                break;

            case LOG_VIEW_RANK:
                currentGameType = "rating";
                break;
        }

        return currentGameType;
    }

    @OnClick(R.id.pLog_searchRankBtn)
    void searchRanking() {
        Intent intent = new Intent(this, RankActivity.class);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }

    /**
     * Created in onCreate and reused for every filter action.
     */
    private CypherFilterDialog dialog = null;

    @OnClick(R.id.pLog_filterBtn)
    void onClickFilterBtn() {
        // The first callback handles a selection and the second clears the filter.
        dialog.show(content -> {
            selectedCypher = content;
            // The selected name is also recorded on this activity's intent, and it is removed
            // again when the filter is cleared.
            getIntent().putExtra("filterCypherKR", selectedCypher.nameKR);
            Toast.makeText(this, selectedCypher.nameKR + "이(가) 선택되었습니다\n전적에 해당 캐릭터만 표시됩니다", Toast.LENGTH_SHORT).show();

            playerLogFragment.setRows(getFilteredRow(), false);
            // The whole filtered list is rendered at once instead of in steps.
            playerLogFragment.setMaxRenderCount();
            dialog.close();
            initMostCyphers();
            scrollView.smoothScrollTo(0, getWindowManager().getDefaultDisplay().getHeight() / 2);
        }, () -> {
            selectedCypher = null;
            getIntent().removeExtra("filterCypherKR");
            Toast.makeText(this, "캐릭터 필터링이 해제되었습니다\n이제 모든 전적이 표시됩니다", Toast.LENGTH_SHORT).show();

            playerLogFragment.setRows(getFilteredRow(), false);
            initMostCyphers();
            dialog.close();
        });
    }

    @OnClick(R.id.pLog_moreLoadButton)
    void requestMoreLoad() {
        // A network request is made only when moreRender returns false, the loader has a next page
        // and no load is running; forceMoreLoadFlag short-circuits all three, so moreRender is not
        // even called.
        if (forceMoreLoadFlag || (!playerLogFragment.moreRender() && loader.isExistNext() && !isLoading())) {
            // The summary is shown again before loading because the scroll listener may have
            // hidden it.
            playerReportSummaryFragment.setVisibility(View.VISIBLE);
            onLoading();

            Toast.makeText(this, "더 많은 전적을 불러옵니다", Toast.LENGTH_SHORT).show();
            AsyncTaskUtils.startAsyncTask(() -> loader.startLoading());
        }

        // Runs whether or not a request was started, so the button reflects any rows the fragment
        // has just rendered.
        checkMoreLoadable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the loaded rows and resets the tab mode; getFilteredRow returns an empty list
        // once rows is null.
        rows = null;
        viewMode = LOG_VIEW_ALL;
    }
}
