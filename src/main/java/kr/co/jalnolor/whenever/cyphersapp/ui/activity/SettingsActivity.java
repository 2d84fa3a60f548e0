/*
 * Builds the settings screen as a list of MenuOption rows, each pairing a title and subtitle with
 * a click action, and renders them through MenuOptionAdapter. The list is assembled only after the
 * billing base class reports that its client is initialized, because the ad-removal rows depend on
 * whether billing is available. Purchase callbacks trigger another rebuild. The actions clear
 * search history, delete cached files, change preferences stored through SharedPreferenceUtils,
 * look up or consume the in-app product, and open the notice, store and patch-note pages. Any
 * action that changes a displayed preference calls initMenuList again so the subtitles show the
 * new value.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig;
import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.Tier;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RemoteConfig;
import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MenuOptionAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MenuOptionAdapter.MenuOption;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.RcmdItemFlagChangeDialog;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

/**
 * Relies on BillableActivity for iabClient and the billing callbacks; the two bound views stay
 * null until onCreate calls ButterKnife.bind.
 */
public class SettingsActivity extends BillableActivity {
    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.setting_list) ListView settingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The menu is not built here, so the list stays empty until onBillingClientInitialized
        // calls initMenuList.
        navTitle.setText("설정");
    }

    @Override
    public void onBillingClientInitialized(boolean subscribeSupported) {
        super.onBillingClientInitialized(subscribeSupported);
        // Both the toast and the adapter replacement touch views, so they are posted to the UI
        // thread (billing may answer inside super.onCreate, before the views are bound).
        new Handler(getMainLooper()).post(() -> {
            // When subscriptions are unsupported, only a warning is shown first; the menu is still
            // built, and isAvailableBillingService then decides whether the billing rows appear.
            if (!subscribeSupported) {
                Toast.makeText(this, "구글 플레이 결제 서비스와 연결할 수 없습니다\n광고 제거 등 상품 구매/조회가 제한됩니다",
                        Toast.LENGTH_SHORT).show();
            }

            initMenuList();
        });
    }

    @Override
    protected void onProductPurchased(BillingResult result, List<Purchase> purchases) {
        super.onProductPurchased(result, purchases);
        // Toasts appear only for a successful result with a non-null list. Each purchase gets its
        // own toast, so two purchases in one callback produce two toasts, and a purchase that is
        // not yet complete reports that payment is still processing.
        if (purchases != null && iabClient.isSuccessResult(result)) {
            for (Purchase purchase : purchases) {
                runOnUiThread(() -> {
                    if (!iabClient.isSuccessResult(result)) {
                        Toast.makeText(this, "구매에 실패했습니다", Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    if (!iabClient.isCompletedPurchase(purchase)) {
                        Toast.makeText(this, "결제 처리 중입니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Toast.makeText(this, "성공적으로 결제되었습니다", Toast.LENGTH_SHORT).show();
                });
            }
        }

        // Runs on every purchase callback, including failed or empty ones, so the
        // billing-dependent rows are rebuilt each time.
        initMenuList();
    }

    /**
     * Creates a new list on every call and replaces the adapter, so calling it again is how the
     * subtitles get refreshed. Rows appear in the order they are added below.
     */
    private void initMenuList() {
        ArrayList<MenuOption> menu = new ArrayList<>();
        // The same preferences are read here for the subtitles and written by the click handlers
        // below, which is why those handlers rebuild the menu afterwards.
        SharedPreferenceUtils spu = SharedPreferenceUtils.getInstance(this);

        menu.add(new MenuOption("검색 기록 전체삭제", "검색 기록을 모두 삭제합니다")
                .setImage(R.drawable.baseline_delete_black_24)
                .setOnClickListener(() -> {
                    DialogMaker dm = new DialogMaker();
                    // The first button's action passes false to removeAllHistory and the second
                    // passes true; the second action's toast says that pinned nicknames were kept.
                    dm.setValue("검색 기록을 전체 삭제합니다\n계속하시겠습니까?\n\n(원치 않으시면, 뒤로가기 버튼 또는 제스처를 입력하세요)",
                                "전체삭제", "고정제외삭제",
                            () -> {
                            ReactiveSearchHistory searchHistoryDb = ReactiveSearchHistory.getInstance(this);
                            searchHistoryDb.removeAllHistory(false);
                            dm.dismiss();
                            Toast.makeText(this, "플레이어 검색 기록이 전체 삭제되었습니다",
                                    Toast.LENGTH_SHORT).show();
                        },
                            () -> {
                            ReactiveSearchHistory searchHistoryDb = ReactiveSearchHistory.getInstance(this);
                            searchHistoryDb.removeAllHistory(true);
                            dm.dismiss();
                            Toast.makeText(this, "플레이어 검색 기록이 고정된 닉네임을 제외하고 삭제되었습니다",
                                    Toast.LENGTH_SHORT).show();
                        });
                    dm.show(getSupportFragmentManager(), "remove all searchHistory");
                }));

        menu.add(new MenuOption("캐시 데이터 삭제", "일시적으로 느려질 수 있습니다. 저장공간이 부족한 경우에 사용하세요.")
                .setImage(R.drawable.baseline_cached_black_24)
                .setOnClickListener(() -> {
                    // Only the app's private files directory is scanned. A file matches if
                    // "cache_" appears anywhere in its name, so "cache_a" and "x_cache_b" are both
                    // deleted.
                    String[] fileList = fileList();
                    for (String fileName : fileList) {
                        if (fileName.contains("cache_")) {
                            // Each file gets its own try block, so an exception on one file is
                            // logged and the loop continues. The toast below appears whether or
                            // not any file matched.
                            try {
                                File cacheFile = getFileStreamPath(fileName);
                                Log.i("cache file", cacheFile.getAbsolutePath());
                                cacheFile.delete();
                            }
                            catch (Exception ex) { ex.printStackTrace(); }
                        }
                    }

                    Toast.makeText(this, "제거되었습니다", Toast.LENGTH_SHORT).show();
                }));

        // The tier subtitle is computed when the row is built, so it changes only after
        // initMenuList runs again.
        menu.add(new MenuOption("추천 아이템 기준 티어 변경", String.format("현재 기준: %s",
                Tier.getInstance().translateCodeToMean(spu.getFlagTier())))
                .setImage(R.drawable.shirt)
                .setOnClickListener(() -> RcmdItemFlagChangeDialog.getInstance(this, this::initMenuList).open()));

        menu.add(new MenuOption("캐릭터 정보에서 코멘트 표시여부",
                String.format("현재 상태: %s",
                        spu.getWannaComments() ? "표시함" : "표시안함"))
                .setImage(R.drawable.baseline_create_24)
                .setTint(ContextCompat.getColor(this, R.color.realBlack))
                .setOnClickListener(() -> {
                    DialogMaker dm = new DialogMaker();
                    // Both buttons write the flag, dismiss the dialog and rebuild the menu, so the
                    // row's subtitle switches between the two states right away.
                    dm.setValue("캐릭터 정보 페이지에서 코멘트를 보시겠습니까?\n\n" +
                                    "표시하지 않음으로 설정하더라도 아이콘을 눌러 원할 때만 코멘트를 확인할 수 있으며\n" +
                                    "표시함으로 설정할 경우 가장 최신의 코멘트 3개만 기본 노출합니다",
                            "표시함", "표시하지 않음",
                            () -> {
                                spu.setWannaComments(true);
                                Toast.makeText(this, "캐릭터 정보에서 코멘트를 표시합니다", Toast.LENGTH_SHORT).show();
                                dm.dismiss();
                                initMenuList();
                            },
                            () -> {
                                spu.setWannaComments(false);
                                Toast.makeText(this, "캐릭터 정보에서 코멘트를 표시하지 않습니다", Toast.LENGTH_SHORT).show();
                                dm.dismiss();
                                initMenuList();
                            });
                    dm.show(getSupportFragmentManager(), "");
                }));

        // The ad-removal rows are added only when the base class reports billing as available. The
        // click still checks iabClient.isAvailable, because the list may have been built long
        // before the tap.
        if (isAvailableBillingService()) {
            menu.add(new MenuOption("광고 제거 (2,990 KRW; v4 test)", "앱 내 전면/배너광고를 제거합니다")
                    .setImage(R.drawable.baseline_payment_black_24)
                    .setOnClickListener(() -> {
                        if (!iabClient.isAvailable()) {
                            Toast.makeText(this, "결제 서비스를 설정하는데 실패했습니다\n구글 플레이스토어에 로그인 되어 있는지 확인해 주세요",
                                    Toast.LENGTH_SHORT).show();
                            return ;
                        }

                        // The lookup is asynchronous and its callback is routed through
                        // runOnUiThread. A non-null purchase shows its order ID in a dialog; a
                        // null one only shows a toast and starts no purchase.
                        iabClient.isPurchasedProductWithInfo("remove_ad", purchase -> runOnUiThread(() -> {
                            if (purchase != null) {
                                Toast.makeText(this, "이미 구매한 상품입니다", Toast.LENGTH_SHORT).show();
                                String orderId = purchase.getOrderId();
                                DialogMaker dm = new DialogMaker();
                                dm.setMessage("주문 ID: " + orderId)
                                        .setButton("닫기", dm::dismiss)
                                        .show(getSupportFragmentManager(), "view orderId");

                                return ;
                            }
                            else {
                                Toast.makeText(this, "현재 인앱 상품 기능을 사용할 수 없습니다", Toast.LENGTH_SHORT).show();
                            }

                        }));

                    }));

            // This developer row exists only when the DEBUG_MODE build flag is set and billing is
            // available.
            if (BuildConfig.DEBUG_MODE) {
                menu.add(new MenuOption("[개발자] 구매내역 삭제", "테스트용 기능")
                        .setImage(R.drawable.ic_baseline_close_24)
                        .setTint(getResources().getColor(R.color.black))
                        .setOnClickListener(() -> new DialogMaker()
                                .setMessage("이 기능을 사용하면 구매한 광고 제거 기능이 제거되며 복구할 수 없습니다. 정말 계속하시겠습니까?")
                                .setButton("예", () -> {
                                    // 구매내역을 먼저 찾아서 소진(consume) 시켜야 한다.
                                    iabClient.consumePurchase("remove_ad", result -> runOnUiThread(() -> {
                                        // result is the boolean success flag from consumePurchase
                                        // for remove_ad; the toast is chosen from it.
                                        if (result) {
                                            Toast.makeText(this, "구매내역이 삭제되었습니다", Toast.LENGTH_SHORT).show();
                                            Log.i("IAB", String.format("%s is consumed (%s)", "donation",
                                                    String.valueOf(result)));
                                        }
                                        else
                                            Toast.makeText(this, "구매내역 삭제 실패", Toast.LENGTH_SHORT).show();
                                    }));
                                })
                                .show(getSupportFragmentManager(), "remove remove_ad")));
            }
        }

        menu.add(new MenuOption("앱 공지사항", "앱 공지사항을 확인합니다")
                .setImage(R.drawable.baseline_notification_important_black_24)
                .setOnClickListener(() -> RemoteConfig.Companion.useRemoteConfig(config -> runOnUiThread(() -> {
                    // A null config counts as a load failure and is reported with a toast instead
                    // of the notice.
                    if (config == null) {
                        Toast.makeText(this, "앱 공지사항을 불러올 수 없습니다", Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    config.showNotice(this);
                }), false)));

        menu.add(new MenuOption("버전 정보", String.format("v%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE))
                .setImage(R.drawable.baseline_build_black_24)
                .setOnClickListener(() -> Common.openInternet("https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp", this)));

        menu.add(new MenuOption("패치노트", "앱 버전 별 패치노트 확인이 가능합니다")
                .setImage(R.drawable.baseline_fiber_new_black)
                .setOnClickListener(() -> Common.openInternet(WebSite.patchnote(), this)));

        // Opens ContributerActivity with a plain explicit intent and no extras.
        menu.add(new MenuOption("개발자 정보", "About Us")
                .setImage(R.drawable.dev)
                .setOnClickListener(() -> startActivity(new Intent(this, ContributerActivity.class))));

        menu.add(new MenuOption("라이센스 정보", "해당 앱에서 사용한 저작물에 대한 정보")
                .setImage(R.drawable.license)
                .setOnClickListener(() -> {
                    DialogMaker dm = new DialogMaker();
                    // This uses the same five-argument setValue as the dialogs above, but passes
                    // null for both button labels and both actions.
                    dm.setValue(
                            "라이센스 정보\n" +
                                    "\n" +
                                    "본 앱에서 제공하는 정보는 사이퍼즈 홈페이지/OPEN API를 기반으로 합니다\n" +
                                    "본 앱에서 제공하는 콘텐츠의 저작권은 Neople에 있습니다",
                            null, null, null, null
                    );
                    dm.show(getSupportFragmentManager(), "");
                }));

        // The height recalculation runs after the new adapter is set, so it works on the rebuilt
        // rows.
        settingList.setAdapter(new MenuOptionAdapter(menu, this));
        ViewUtil.recalculateListViewHeightBasedOnChild(settingList);
    }
}
