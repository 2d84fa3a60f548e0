/*
 * Builds the main menu as a list of option rows, each with an image and a click action that opens
 * an in-app screen or a web page. The rows are assembled in initMenus inside the remote-config
 * callback. They are rebuilt whenever the billing client reports initialization or a purchase
 * callback arrives; when billing is unavailable they are built right away in onCreateView instead.
 * Each build makes a fresh option list and a new adapter, so a rebuild replaces rows rather than
 * adding to them. An update row comes first only when a config arrived saying the installed
 * version is not the latest.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig;
import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RemoteConfig;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.HomePageInfoActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.KeptMatchListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.LabActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PositionAttributeListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PostListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.RankActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.StatisticsActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MenuOptionAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class MenuFragment extends BillableFragment {
    /**
     * Filled only by initMenus, through a new adapter on each build.
     */
    @BindView(R.id.menus_list)
    ListView menuList;

    public MenuFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_menus, container, false);
        ButterKnife.bind(this, view);

        // With billing unavailable, no billing callback is waited for, so the menu is built here;
        // otherwise onBillingClientInitialized builds it.
        if (!isAvailableBillingService()) { initMenus(); }

        return view;
    }

    @Override
    public void onBillingClientInitialized(boolean isSucceed) {
        super.onBillingClientInitialized(isSucceed);

        // The menu is built whether isSucceed is true or false.
        initMenus();
    }

    private void initMenus() {
        // Local to each call, so every rebuild starts from an empty list that the callback below
        // fills.
        final ArrayList<MenuOptionAdapter.MenuOption> options = new ArrayList<>();

        RemoteConfig.Companion.useRemoteConfig(config -> {
            // A fragment that has left by the time the config arrives has no list to fill.
            if (getContext() == null) return;

            // A null config skips the update row, as does one reporting the latest version. The
            // subtitle shows the build's version, e.g. name 2.3.1 and code 48 give v2.3.1 (48).
            if (config != null && !config.isLatestVersion()) {
                options.add(new MenuOptionAdapter.MenuOption(
                        "새로운 업데이트가 있습니다", String.format("현재 v%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE))
                        .setImage(R.drawable.baseline_build_black_24)
                        .setOnClickListener(() -> Common.openInternet
                                ("https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp", getContext())));
            }

            // Fixed rows follow in display order; each click action calls getContext() when
            // tapped, not when the row is built.
            options.add(new MenuOptionAdapter.MenuOption(
                    "포스트", "사이퍼즈 서포터에서 제공하는 포스트를 확인합니다")
                    .setImage(R.drawable.baseline_library_books_black_24)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), PostListActivity.class))));
            options.add(new MenuOptionAdapter.MenuOption(
                    "캐릭터 정보", "사이퍼들의 정보를 알아보세요!")
                    .setImage(R.drawable.characters_icon)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), CypherListActivity.class))));
            options.add(new MenuOptionAdapter.MenuOption(
                    "포지션 특성 정보", "포지션 특성에 대한 정보를 상세하게 볼 수 있습니다")
                    .setImage(R.drawable.position)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), PositionAttributeListActivity.class))));
            options.add(new MenuOptionAdapter.MenuOption(
                    "홈페이지 정보", "공지사항/이벤트/매거진을 확인할 수 있습니다")
                    .setImage(R.drawable.guide_icon)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), HomePageInfoActivity.class))));
            // Rank is the only screen opened for a result, with request code 1.
            options.add(new MenuOptionAdapter.MenuOption(
                    "랭킹", "랭킹 검색/조회가 가능합니다")
                    .setImage(R.drawable.rank)
                    .setOnClickListener(() -> startActivityForResult(new Intent(getContext(), RankActivity.class), 1)));
            options.add(new MenuOptionAdapter.MenuOption(
                    "통계", "캐릭터별 승률/픽률을 볼 수 있습니다")
                    .setImage(R.drawable.statistics_icon)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), StatisticsActivity.class))));

            options.add(new MenuOptionAdapter.MenuOption(
                    "보관된 경기", "보관처리한 경기를 다시 확인할 수 있습니다")
                    .setImage(R.drawable.baseline_save_alt_black_24)
                    .setOnClickListener(() -> startActivity(new Intent(getContext(), KeptMatchListActivity.class))));

            // From here on, rows open a web page through Common.openInternet instead of an
            // activity.
            options.add(new MenuOptionAdapter.MenuOption(
                    "사이퍼즈 서포터 웹 버전", "(웹) 웹 버전으로 보기 (cpsp.kr)")
                    .setImage(R.drawable.baseline_language_black_24)
                    .setOnClickListener(() -> Common.openInternet("https://cpsp.kr", getContext())));

            options.add(new MenuOptionAdapter.MenuOption(
                    "공략게시판", "(웹) 홈페이지 공략게시판으로 이동합니다")
                    .setImage(R.drawable.gamepad)
                    .setOnClickListener(() -> Common.openInternet("http://cyphers.nexon.com/cyphers/article/tip", getContext())));

            options.add(new MenuOptionAdapter.MenuOption(
                    "자유게시판", "(웹) 홈페이지 자유게시판으로 이동합니다")
                    .setImage(R.drawable.free)
                    .setOnClickListener(() -> Common.openInternet("http://cyphers.nexon.com/cyphers/article/free", getContext())));

            options.add(new MenuOptionAdapter.MenuOption(
                    "거래게시판", "(웹) 홈페이지 거래게시판으로 이동합니다")
                    .setImage(R.drawable.trade)
                    .setOnClickListener(() -> Common.openInternet("http://cyphers.nexon.com/cyphers/article/market", getContext())));

            // 개발자 모드
            if (BuildConfig.DEBUG_MODE) {
                // Only debug builds get this row, and it is the only one given a tint.
                options.add(new MenuOptionAdapter.MenuOption(
                        "연구실", "테스트 화면")
                        .setImage(R.drawable.baseline_build_24)
                        .setTint(getContext().getResources().getColor(R.color.black))
                        .setOnClickListener(() -> startActivity(new Intent(getContext(), LabActivity.class))));
            }

            // Without a host activity the built rows are dropped; runOnUiThread makes the adapter
            // swap happen on the UI thread, whichever thread delivers the config.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    menuList.setAdapter(new MenuOptionAdapter(options, getActivity()));
                    // Runs after setAdapter so it works from the rows of the new adapter.
                    ViewUtil.recalculateListViewHeightBasedOnChild(menuList);
                });
            }

        }, false);
    }

    @Override
    public void onProductPurchased(BillingResult result, List<Purchase> purchases) {
        super.onProductPurchased(result, purchases);

        // Rebuilt after every purchase callback, whatever the result.
        initMenus();
    }
}
