/*
 * Checks the home screen's player search and its history chips, starting each test from a fresh
 * app with the in-memory history dropped. Searches for unknown nicknames add chips and return to
 * home. The tests check chip order, fixing a chip, deleting one, a settings-wide clear that keeps
 * fixed chips, and reloading the history from its file.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SettingsActivity;

/** Job 1: the home's player search and its history chips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerSearchTest {
    /**
     * Built fresh in setUp, after the history is dropped.
     */
    private AppHost host;

    /** Drops the process-wide history, as a new process would; it then reads its file again. */
    @Before
    public void setUp() throws Exception {
        // Dropping first makes the new app read the saved history file.
        dropHistory();
        host = new AppHost();
    }

    private static void dropHistory() throws Exception {
        // Nulls the static instance so the next use builds a new one from the file.
        Field inst = ReactiveSearchHistory.class.getDeclaredField("inst");
        inst.setAccessible(true);
        inst.set(null, null);
    }

    private void home() {
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        // Gives startup a second to settle, then closes a dialog if one opened over home.
        host.run(1000);
        if (host.dialog() != null) host.tapText("닫기");
    }

    private void search(String nick) {
        ((TextView) host.findId("dSearch_inputNickname")).setText(nick);
        host.tap(host.findId("dSearch_search"));
        host.step();
    }

    /** Searches a nickname the server doesn't know: the log screen says so and closes. */
    private void searchUnknown(String nick) {
        search(nick);
        // Waits for the log screen to close and leave the unknown-user toast.
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity && ("존재하지 않는 유저입니다").equals(host.toast()), 10000));
        host.run(200);
    }

    private List<String> chips() {
        ViewGroup g = (ViewGroup) host.findId("dSearch_searchHistory");
        List<String> res = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) res.add(((TextView) g.getChildAt(i)).getText().toString());
        return res;
    }

    private void chipMenu(String nick, String button) {
        host.longPress(host.findText(nick));
        host.run(300);
        host.tapText(button);
        host.run(300);
    }

    @Test
    public void searchOpensPlayerLogAndChipSearchesAgain() {
        home();
        // Blank input is refused on home, and the next search shows the nickname gets trimmed.
        search("  ");
        assertEquals("닉네임을 입력하세요", host.toast());
        assertTrue(host.current() instanceof MainActivity);

        search(" 새벽별 ");
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertTrue(host.waitForText("72급", 10000));
        assertEquals("새벽별", host.current().getIntent().getStringExtra("nickname"));
        assertTrue(host.waitForText("플레이횟수: 66회", 10000));
        assertNotNull(host.findText("(솔로플레이)"));

        host.current().onBackPressed();
        host.run(300);
        // Returning adds exactly one chip, and tapping it repeats the search.
        assertEquals(List.of("새벽별"), chips());
        host.tapText("새벽별");
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertTrue(host.waitForText("새벽별 님의 전적", 5000));
    }

    @Test
    public void historyKeepsFixedFirstAndSurvivesRestart() throws Exception {
        home();
        for (String n : new String[]{"가", "나", "다", "라", "마", "바"}) searchUnknown(n);
        assertEquals("newest first, at most 5", List.of("바", "마", "라", "다", "나"), chips());
        // Fixing a chip moves it to the front, while the others keep newest-first order.
        chipMenu("라", "고정");
        assertEquals(List.of("라", "바", "마", "다", "나"), chips());
        chipMenu("나", "삭제");
        assertEquals(List.of("라", "바", "마", "다"), chips());

        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        host.tapText("검색 기록 전체삭제");
        host.run(300);
        // Clearing everything except fixed chips leaves only the fixed one.
        host.tapText("고정제외삭제");
        host.run(300);
        host.current().finish();
        host.run(300);
        assertEquals(List.of("라"), chips());

        searchUnknown("사");
        // A new search lands after the fixed chip. Dropping the history and relaunching reads both
        // back from the file in that order.
        dropHistory();
        home();
        assertEquals(List.of("라", "사"), chips());
    }
}
