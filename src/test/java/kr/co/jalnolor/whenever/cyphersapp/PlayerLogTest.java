package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerLogTest {
    private AppHost host;

    private void open(String nick) {
        try { host = new AppHost(); } catch (Exception e) { throw new RuntimeException(e); }
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.run(1000);
        if (host.dialog() != null) host.tapText("닫기");
        ((TextView) host.findId("dSearch_inputNickname")).setText(nick);
        host.tap(host.findId("dSearch_search"));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000));
    }

    private int shown() {
        RecyclerView list = (RecyclerView) host.current().findViewById(host.current().getResources().getIdentifier("pLog_logList", "id", host.current().getPackageName()));
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void menu(String entry) {
        host.tap(host.findId("pLog_toolBox"));
        host.run(200);
        host.tapText(entry);
        host.run(300);
    }

    @Test
    public void explore4() throws Exception {
        open("새벽별 ");
        host.run(5000);
        System.out.println("X texts " + host.texts().subList(0, 20) + " toast " + host.toast());
    }

    @Test
    public void explore3() throws Exception {
        open("새벽별");
        assertTrue(host.waitForText("플레이횟수", 10000));
        host.tap(host.findId("pLog_highWinRateHelp"));
        host.run(500);
        System.out.println("X act " + host.current() + " " + host.current().getIntent().getExtras());
        host.waitForText("승률:", 10000);
        System.out.println("X texts " + host.texts());
        host.tapText("최고 KDA"); host.run(300);
        System.out.println("X kda " + host.texts());
        host.tapText("모스트 포지션"); host.run(300);
        System.out.println("X pos " + host.texts());
        host.tapText("최다 플레이"); host.run(300);
        host.tap(host.findId("mostlist_character")); host.run(500);
        System.out.println("X act " + host.current() + " " + host.current().getIntent().getExtras());
        host.current().finish(); host.run(300);
        host.current().finish(); host.run(300);
        System.out.println("X act " + host.current());
        host.tap(host.findId("partySummary_more"));
        host.run(500);
        System.out.println("X act " + host.current() + " " + host.current().getIntent().getExtras());
        host.waitForText("달빛여우", 10000);
        System.out.println("X party " + host.texts());
        host.tapText("공식"); host.run(300);
        System.out.println("X party rating " + host.texts());
        host.tapText("일반"); host.run(300);
        System.out.println("X party normal " + host.texts());
        host.tapText("달빛여우"); host.run(300);
        System.out.println("X act " + host.current() + " " + host.current().getIntent().getExtras());
        host.waitForText("65급", 10000);
        System.out.println("X texts " + host.texts().subList(0, 12));
    }

    @Test
    public void explore2() throws Exception {
        open("새벽별");
        menu("전적 모두 로딩");
        System.out.println("X dialog " + host.texts());
        host.tapText("실행");
        host.run(300);
        System.out.println("X dlg " + host.texts());
        host.waitFor(() -> host.toast().startsWith("완료"), 15000);
        System.out.println("X all loaded " + shown() + " toast " + host.toast() + " dlg " + host.dialog());
        menu("전적 모두 표시");
        System.out.println("X dialog " + host.texts());
        host.tapText("취소");
        host.current().onBackPressed();
        host.run(500);
        ((TextView) host.findId("dSearch_inputNickname")).setText("새벽별");
        host.tap(host.findId("dSearch_search"));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000));
        menu("전적 모두 표시");
        System.out.println("X dialog2 " + host.texts());
    }

    @Test
    public void explore() throws Exception {
        open("새벽별");
        System.out.println("X shown " + shown() + " more " + host.findId("pLog_moreLoadButton").getVisibility());
        host.tapText("공식"); host.run(300);
        System.out.println("X rating shown " + shown() + " more " + host.findId("pLog_moreLoadButton").getVisibility());
        host.tapText("일반"); host.run(300);
        System.out.println("X normal shown " + shown());
        host.tapText("전체"); host.run(300);
        for (int i = 0; i < 9; i++) {
            if (host.findId("pLog_moreLoadButton").getVisibility() != View.VISIBLE) break;
            host.tap(host.findId("pLog_moreLoadButton"));
            host.run(300);
            host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000);
            System.out.println("X more " + i + " shown " + shown() + " toast " + host.toast());
        }
        menu("캐릭터 필터링");
        System.out.println("X dialog " + host.texts());
        ((TextView) host.findId("cypherList_filter")).setText("아린");
        host.run(200);
        host.tap(((ViewGroup) host.findId("cypherList_wrapper")).getChildAt(0));
        host.run(500);
        System.out.println("X filtered " + shown() + " toast " + host.toast() + " dlg " + host.dialog());
        menu("캐릭터 필터링");
        host.tapText("필터 해제");
        host.run(500);
        System.out.println("X unfiltered " + shown() + " toast " + host.toast() + " dlg " + host.dialog());
        menu("전적 모두 표시");
        System.out.println("X dialog " + host.texts());
        host.tapText("실행");
        host.run(500);
        System.out.println("X all shown " + shown() + " dlg " + host.dialog());
        menu("새로고침");
        host.run(300);
        host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000);
        System.out.println("X refreshed " + shown() + " toast " + host.toast());
        menu("전적 더 불러오기");
        System.out.println("X dialog " + host.texts());
        host.tapText("실행");
        host.run(300);
        host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000);
        System.out.println("X one more " + shown() + " toast " + host.toast());
        menu("웹에서 보기");
        System.out.println("X ext " + host.external);
        host.tap(host.findId("pLog_searchRankBtn"));
        host.run(1000);
        System.out.println("X act " + host.current() + " " + host.current().getIntent().getExtras());
    }
}
