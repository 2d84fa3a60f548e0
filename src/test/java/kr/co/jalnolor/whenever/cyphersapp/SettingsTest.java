/*
 * Covers the settings screen and the contributors screen reached from it. It tests clearing search
 * history in its two modes, clearing cache files by name, and tier and comment choices saved to
 * shared preferences and shown as subtitles. It also follows the notice, version, patch-note and
 * licence entries, and the contributor link and its error toast. setUp sets the notice block id,
 * the tier and the comment flag so each test starts from a known state. tearDown clears failing
 * server paths and restores the tier and comment flag that tests change.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.reactive.beans.SearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.ContributerActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SettingsActivity;

/** The settings screen from the home's title bar, and the contributors screen behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // With the block id n3, the start-up notice stays hidden. noticeLinksAndLicence sets it
        // empty when it wants the notice shown.
        StartupTest.prefs().setNewBlockNotificationId("n3");
        StartupTest.prefs().setFlagTier("GRADE_ALL");
        StartupTest.prefs().setWannaComments(true);
    }

    @After
    public void tearDown() {
        host.server.failing.clear();
        StartupTest.prefs().setFlagTier("GRADE_ALL");
        StartupTest.prefs().setWannaComments(true);
    }

    /**
     * Waits for the licence entry as the sign that the settings list has been filled.
     */
    private Activity settings() {
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        assertTrue(host.waitForText("라이센스 정보", 5000));
        return host.current();
    }

    /**
     * One step first, so an intent started by the previous tap has been recorded before it is
     * read.
     */
    private Intent lastExternal() {
        host.step();
        return host.lastExternal();
    }

    @Test
    public void clearsSearchHistoryAllButFixedThenAll() {
        // History is seeded before settings open: one pinned nickname and one plain nickname.
        ReactiveSearchHistory history = ReactiveSearchHistory.getInstance(host.launch());
        history.addHistory(new SearchHistory("고정닉"));
        history.setFix("고정닉", true);
        history.addHistory(new SearchHistory("일반닉"));
        settings();
        // The ad-remover entry is not offered on this screen.
        assertNull(host.findText("광고 제거"));

        host.tapText("검색 기록 전체삭제");
        host.step();
        // The first clear keeps pinned nicknames; home then shows the pinned one only.
        host.tapText("고정제외삭제");
        host.step();
        assertNull(host.dialog());
        assertEquals("플레이어 검색 기록이 고정된 닉네임을 제외하고 삭제되었습니다", host.toast());
        host.current().onBackPressed();
        assertTrue(host.waitForActivity(MainActivity.class, 5000));
        assertNotNull(host.findText("고정닉"));
        assertNull(host.findText("일반닉"));

        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForText("검색 기록 전체삭제", 5000));
        host.tapText("검색 기록 전체삭제");
        host.step();
        // The second clear removes pinned nicknames too, leaving the history state empty.
        host.tapText("전체삭제");
        host.step();
        assertNull(host.dialog());
        assertTrue(history.getState().isEmpty());
    }

    @Test
    public void clearsOnlyCacheFiles() throws Exception {
        Activity a = settings();
        // Of the three files, the one starting with cache and the one with cache inside its name
        // are removed, while saved_matches stays. So the rule is not a plain prefix match.
        for (String name : new String[]{"cache_match", "x_cache_player", "saved_matches"})
            assertTrue(new File(a.getFilesDir(), name).createNewFile());
        host.tapText("캐시 데이터 삭제");
        // The toast is read straight after the tap, with no step between, so the clear finishes
        // within the tap.
        assertEquals("제거되었습니다", host.toast());
        assertFalse(new File(a.getFilesDir(), "cache_match").exists());
        assertFalse(new File(a.getFilesDir(), "x_cache_player").exists());
        assertTrue(new File(a.getFilesDir(), "saved_matches").exists());
    }

    @Test
    public void tierAndCommentChoicesShowInSubtitles() {
        settings();
        // The GRADE_ALL set in setUp shows as the subtitle for all tiers.
        assertNotNull(host.findText("현재 기준: 전체"));
        host.tapText("추천 아이템 기준 티어 변경");
        host.step();
        // Picking gold closes the dialog, stores GOLD and updates the subtitle.
        host.tap(host.findId("changeFlag_gold"));
        host.step();
        assertNull(host.dialog());
        assertEquals("GOLD", StartupTest.prefs().getFlagTier());
        assertTrue(host.waitForText("현재 기준: 골드", 3000));

        assertTrue(host.waitForText("캐릭터 정보에서 코멘트 표시여부", 3000));
        host.tapText("캐릭터 정보에서 코멘트 표시여부");
        host.step();
        // Choosing not to show comments stores false and changes the subtitle to match.
        host.tapText("표시하지 않음");
        host.step();
        assertFalse(StartupTest.prefs().getWannaComments());
        assertTrue(host.waitForText("현재 상태: 표시안함", 3000));
    }

    @Test
    public void noticeLinksAndLicence() {
        // An empty block id lets the start-up notice show, so the notice entry in settings can be
        // compared with it.
        StartupTest.prefs().setNewBlockNotificationId("");
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        assertTrue(host.waitForText("점검 일정은 없습니다", 5000));
        host.tapText("닫기");
        host.step();
        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForText("앱 공지사항", 5000));
        host.tapText("앱 공지사항");
        assertTrue(host.waitForText("점검 일정은 없습니다", 5000));
        host.tapText("닫기");
        host.step();

        // The version entry opens the store link held in STORE.
        host.tapText("버전 정보");
        assertEquals(StartupTest.STORE, lastExternal().getDataString());
        host.tapText("패치노트");
        assertEquals("https://stats-site.example/patchnotes/android", lastExternal().getDataString());
        assertTrue(host.waitForText("라이센스 정보", 3000));
        host.tapText("라이센스 정보");
        host.step();
        assertNotNull(host.findText("본 앱에서 제공하는 정보는"));
    }

    @Test
    public void contributorsListOpensLinkOrShowsError() {
        settings();
        host.tapText("개발자 정보");
        assertTrue(host.waitForActivity(ContributerActivity.class, 5000));
        assertTrue(host.waitForText("김하나", 5000));
        assertNotNull(host.findText("이두리"));
        host.tapText("김하나");
        assertEquals("https://contributors.example/hana", lastExternal().getDataString());

        host.current().onBackPressed();
        // The contributors path fails from here on; the step lets the back press finish before the
        // entry is tapped again.
        host.server.failing.add("/contributers");
        host.step();
        host.tapText("개발자 정보");
        // String.valueOf turns a missing toast into text, so contains never runs on null while
        // polling.
        assertTrue(host.waitFor(() -> String.valueOf(host.toast()).contains("오류코드: 500"), 5000));
    }
}
