/*
 * Shows the details of one match whose ID comes in the launching intent's "matchId" extra.
 * onCreate shows a loading overlay and runs a MatchLogLoader on a background task. Results go to a
 * MatchLogLoadCallback in this package. On success that callback stores the log in matchLog and
 * calls initMatchReport, which fills the winner and loser lists, their team tables and a combined
 * report, and rebuilds the menu with honor tags. offLoading then hides the overlay. The save
 * button passes the stored log to a KeptMatchDialog.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.BuildConfig;
import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.KeptMatch;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.loader.MatchLogLoader;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.util.MatchLogReporter;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MatchLogAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.MatchLogReportAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.SimpleTableAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.KeptMatchDialog;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.ViewUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.AsyncTaskUtils;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;
import kr.co.jalnolor.whenever.cyphersapp.utils.NativeAdUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

public class MatchLogActivity extends FragmentActivity {

    /**
     * Read from the intent in onCreate and again in onResume; used by the menu links, the loader,
     * the kept-match check and the save dialog.
     */
    private String matchId;

    @BindView(R.id.gameDetail_reportList) ListView reportList;
    @BindView(R.id.gameDetail_winners) RecyclerView winners;
    @BindView(R.id.gameDetail_losers) RecyclerView losers;
    @BindView(R.id.gameDetail_winnerReport) ListView winnerReport;
    @BindView(R.id.gameDetail_loserReport) ListView loserReport;
    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.loadingText) TextView loadingText;
    @BindView(R.id.gameDetail_loadingWrapper) ViewGroup loadingWrapper;
    @BindView(R.id.gameDetail_scroller) NestedScrollView scrollView;

    @BindView(R.id.gameDetail_toolBox) BoomMenuButton toolBox;

    @BindView(R.id.gameDetail_saveBtn) MaterialRippleLayout saveBtn;
    @BindView(R.id.gameDetail_ad1) TemplateView nativeAd1;
    @BindView(R.id.gameDetail_ad2) TemplateView nativeAd2;

    //최종 매치 로그
    Open_MatchLog matchLog;

    /**
     * Views must be bound before any field below is touched, and the menu is first built without
     * honors so it can be used while loading.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);

        navTitle.setText("전적 상세보기");

        //매치 아이디 채움
        this.matchId = getIntent().getStringExtra("matchId");
        initToolBox(matchId, null);

        if(this.matchId == null)
            throw new IllegalStateException("matchId is not passed");

        // When Characters reports it is released, the app restarts from the splash screen and no
        // loading starts; the rest of onCreate still runs.
        if(Characters.isReleased()){
            Common.restartFromSplashActivity(getApplicationContext());
        }else{
            //로딩시작
            startLoading(matchId);
        }

        // A match that is already kept has nothing to save, so its button is hidden.
        if(KeptMatch.isKept(this, matchId)){
            saveBtn.setVisibility(View.GONE);
        }

        //광고 출력
        if(!SharedPreferenceUtils.getInstance(this).isAdRemoverPurchased() && !BuildConfig.DEBUG_MODE){
            // Ads load only when the ad remover is not purchased and DEBUG_MODE is off; the first
            // chained useNativeAd call fills nativeAd1 and the second fills nativeAd2.
            NativeAdUtil.getInstance().useNativeAd(this, (id)->{
                nativeAd1.setNativeAd(id);
            }).useNativeAd(this, (id)->{
                nativeAd2.setNativeAd(id);
            });
        }else{
            nativeAd1.setVisibility(View.GONE);
            nativeAd2.setVisibility(View.GONE);
        }
    }

    protected void onResume() {
        super.onResume();
        // Rereads the extra from the activity's current intent; it does not reload the match.
        this.matchId = getIntent().getStringExtra("matchId");
    }

    /**
     * Builds the floating menu from the built-in entries for the match page, plus a tag-help
     * dialog and a heatmap link. honours may be null, as in onCreate, which leaves the tag dialog
     * empty; initMatchReport calls this again with the real honors.
     */
    private void initToolBox(String matchId, @Nullable List<MatchLogReporter.Honor> honours){
        List<BoomMenuUtil.BoomMenu> builtinMenu = BoomMenuUtil.getBuiltinMenu(this, WebSite.match(matchId), "매치 정보 상세보기");
        builtinMenu.add(new BoomMenuUtil.BoomMenu("태그별 의미", ()->{
            DialogMaker dm = new DialogMaker();
            StringBuilder sb = new StringBuilder("");
            if(honours != null){
                for(MatchLogReporter.Honor h : honours){
                    // For an honor named A with explanation B this appends "#A: B" and a blank
                    // line, so entries are separated by one empty line.
                    sb.append(String.format("#%s: %s\n\n", h.name, h.explain));
                }
            }
            dm.setValue(sb.toString(), "닫기", null, null, null);
            dm.show(getSupportFragmentManager(), "");

        }, getResources().getDrawable(R.drawable.tag), getResources().getColor(R.color.white)));

        builtinMenu.add(new BoomMenuUtil.BoomMenu("히트맵", ()->{
            Common.openInternet(String.format("https://record-cyphers.neople.co.kr/heatmap/matches/%s", matchId), this);
        }, getResources().getDrawable(R.drawable.baseline_score_24), getResources().getColor(R.color.white)));

        BoomMenuUtil.setMenu(toolBox, builtinMenu);
    }

    /**
     * Shows the overlay first, then runs the loader off the main thread; results come back only
     * through the callback, which is built here with the same matchId.
     */
    private void startLoading(String matchId){
        onLoading();
        MatchLogLoadCallback callback = new MatchLogLoadCallback(this, matchId);
        AsyncTaskUtils.startAsyncTask(()->{
            MatchLogLoader matchLogLoader = new MatchLogLoader(this, matchId, this, callback);
            matchLogLoader.startLoading();
        });
    }

    /**
     * Package-private and final so MatchLogLoadCallback can call it with the loaded log. One
     * MatchLogReporter is shared by every adapter, so all views read one analysis; true goes with
     * the winners views and false with the losers views.
     */
    final void initMatchReport(Open_MatchLog matchLog){

        final MatchLogReporter mlr = new MatchLogReporter(matchLog);
        List<MatchLogReporter.Honor> honours = mlr.getHonors(null);
        //보고서 작성
        initToolBox(matchId, honours);
        MatchLogAdapter winnerAdapter = new MatchLogAdapter(matchLog, true, mlr, this);
        winners.setAdapter(winnerAdapter);
        SimpleTableAdapter stbaW = new SimpleTableAdapter(this.getApplicationContext(), mlr.getTeamReport(true));
        winnerReport.setAdapter(stbaW);


        MatchLogAdapter loserAdapter = new MatchLogAdapter(matchLog, false, mlr, this);
        losers.setAdapter(loserAdapter);
        SimpleTableAdapter stbaL = new SimpleTableAdapter(this.getApplicationContext(), mlr.getTeamReport(false));
        loserReport.setAdapter(stbaL);

        initTotalReport(mlr.getTotalReport());

        // Scrolls back to the top after the lists are filled, so the screen starts at its top once
        // content is added.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

    }

    private void initTotalReport(MatchLogReporter.TotalReport totalReport){

        // Merges the winner and loser halves of the total report into one row list for a single
        // ListView.
        List<MatchLogReportAdapter.MatchLogReport> reportList = MatchLogReportAdapter.getReports(totalReport.winnerReport, totalReport.loserReport);

        MatchLogReportAdapter adapter = new MatchLogReportAdapter(this, reportList);
        this.reportList.setAdapter(adapter);
        // Runs after setAdapter so the height is worked out from the new rows.
        ViewUtil.recalculateListViewHeight(this.reportList);
    }

    private void onLoading(){
        loadingWrapper.setVisibility(View.VISIBLE);
    }

    final void offLoading(){
        loadingWrapper.setVisibility(View.GONE);
    }

    @OnClick(R.id.gameDetail_saveBtn)
    void saveThisMatch(){
        // The dialog gets matchLog as it stands, which is still null before a successful load; on
        // completion the button is hidden and a toast points to the kept-matches menu.
        KeptMatchDialog dialog = new KeptMatchDialog(this, this.matchId, this.matchLog, ()->{
            this.saveBtn.setVisibility(View.GONE);
            Toast.makeText(this, "보관되었습니다\n보관된 경기는 홈 메뉴의 보관된 경기 항목에서 확인할 수 있습니다", Toast.LENGTH_SHORT).show();
        });
        dialog.show();
    }
}
