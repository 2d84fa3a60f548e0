/*
 * Exercises the player log screen reached by a nickname search. It covers the header and summary,
 * paging of match rows by tab, and the toolbar's filter, load and share actions. It also covers
 * the cache of fetched pages, failure handling, and the most-played report and co-player summary
 * the screen links to. Rows are drawn 20 at a time from pages fetched 100 at a time per game type,
 * which yields counts such as 20, 40, 100, 120, 140 and 160. Each test calls home() first, since
 * the helpers read the host it sets.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PartySummaryActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerReportActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.RankActivity;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerLog;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.PositionAttributeAdapter;
import kr.co.jalnolor.whenever.cyphersapp.utils.FileManager;

/** Jobs 2-4: a player's match history, its most-played report and its co-players. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerLogTest {
    // 새벽별 plays all 160 stand-in matches: 40 rating and 120 normal, fetched 100 per page and type.
    private static final String ID = "98664e8af9aeabc7b58bfecd7fb6e94c";
    /**
     * Set by home(); every helper reads it.
     */
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    /**
     * Types the nickname on home, taps search, then waits for both the log screen and the end of
     * its first load.
     */
    private void open(String nick) {
        ((TextView) host.findId("dSearch_inputNickname")).setText(nick);
        host.tap(host.findId("dSearch_search"));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        idle();
    }

    private void idle() {
        // The short run lets loading begin and show its overlay, so the wait below doesn't pass on
        // the overlay's state before loading starts.
        host.run(200);
        assertTrue(host.waitFor(() -> host.findId("pLog_loadingWrapper").getVisibility() == View.GONE, 10000));
    }

    /** Titles of the match rows drawn, like "[공식/승리/솔로/시계탑]\n2026-…". */
    private List<String> rows() {
        return texts("ploglist_title");
    }

    private int shown() {
        // Counts rows drawn so far, not rows fetched.
        return ((RecyclerView) host.findId("pLog_logList")).getAdapter().getItemCount();
    }

    private boolean moreShown() {
        return host.findId("pLog_moreLoadButton").getVisibility() == View.VISIBLE;
    }

    /**
     * Each tap draws the next 20 rows, or fetches the next server page once every fetched row is
     * drawn.
     */
    private void more() {
        host.tap(host.findId("pLog_moreLoadButton"));
        idle();
    }

    private void menu(String entry) {
        host.tap(host.findId("pLog_toolBox"));
        host.run(200);
        host.tapText(entry);
        host.run(300);
    }

    @Test
    public void matchHistoryShowsPlayerPagesAndTabs() throws Exception {
        home();
        open("새벽별");
        assertEquals("새벽별 님의 전적", ((TextView) host.findId("nav_title")).getText().toString());
        // The first page of each type holds 40 rating and 100 normal matches, which make the 140
        // plays in the summary.
        for (String s : new String[]{"72급", "새벽단", "JOKER (1720/1805)\n\n23승 17패 0중단\n57.50%", "70승 50패 0중단\n58.33%",
                "140회의 플레이에 대한 요약 정보입니다", "승률 상승중! 물 오르셨군요!!"})
            assertNotNull(s, host.findText(s));
        assertEquals(View.VISIBLE, host.findId("pLog_reportChart").getVisibility());
        assertTrue(host.waitForText("플레이횟수: 66회", 10000));
        assertEquals(20, shown());
        assertTrue(moreShown());
        // a position attribute drawn where the position itself was, as scrolling does, shows its own icon
        RecyclerView list = (RecyclerView) host.findId("pLog_logList");
        // Binds position 0 and then position 1 onto one fresh holder, as recycling does. The
        // attribute at 1 must show the diamond icon and hide the normal icon left from 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView attrs = list.getChildAt(i).findViewById(R.id.ploglist_positionAttrs);
            PositionAttributeAdapter a = (PositionAttributeAdapter) attrs.getAdapter();
            PositionAttributeAdapter.ViewHolder ah = a.onCreateViewHolder(attrs, 0);
            a.onBindViewHolder(ah, 0);
            a.onBindViewHolder(ah, 1);
            assertEquals(View.VISIBLE, ah.diamondIcon.getVisibility());
            assertEquals(View.GONE, ah.normalIcon.getVisibility());
        }

        host.tapText("공식");
        host.run(300);
        // All 40 rating matches fit one page: 20 are drawn at first, and one tap draws all 40 and
        // hides the button.
        assertEquals(20, shown());
        more();
        assertEquals(40, shown());
        assertTrue(rows().stream().allMatch(r -> r.startsWith("[공식/")));
        assertFalse("no more rating pages", moreShown());

        host.tapText("일반");
        host.run(300);
        assertEquals(20, shown());
        // For normal games, 20 plus four taps of 20 draws all 100 rows of the first page.
        for (int i = 0; i < 4; i++) more();
        assertEquals(100, shown());
        // The fifth tap finds no undrawn rows, so it fetches the second page of 20 and raises the
        // summary to 120 without drawing. The next tap draws those rows.
        more();
        assertTrue(host.toast().startsWith("더 많은 정보가 로드되었습니다"));
        assertEquals("the next page is fetched, not drawn", 100, shown());
        assertNotNull(host.findText("120회의 플레이에 대한 요약 정보입니다"));
        more();
        assertEquals(120, shown());
        assertTrue(rows().stream().allMatch(r -> r.startsWith("[일반/")));
        assertFalse(moreShown());

        // The rank search passes the current nickname on.
        host.tap(host.findId("pLog_searchRankBtn"));
        assertTrue(host.waitForActivity(RankActivity.class, 5000));
        assertEquals("새벽별", host.current().getIntent().getStringExtra("nickname"));
    }

    @Test
    public void menuFiltersLoadsShowsAndLinks() throws Exception {
        home();
        open("새벽별");
        // Filtering by character draws every matching row among the 140 loaded, not 20 at a time,
        // and hides the summary.
        menu("캐릭터 필터링");
        ((TextView) host.findId("cypherList_filter")).setText("아린");
        host.run(200);
        host.tap(((ViewGroup) host.findId("cypherList_wrapper")).getChildAt(0));
        host.run(300);
        assertEquals("아린 in the 140 loaded rows", 61, shown());
        assertTrue(texts("ploglist_cNameAndLevel").stream().allMatch(r -> r.startsWith("아린 (")));
        assertEquals(View.GONE, host.findId("pLog_playerReportSummary").getVisibility());
        host.tap(host.findId("partySummary_more"));
        assertTrue(host.waitForActivity(PartySummaryActivity.class, 5000));
        // The co-player screen opened under a filter names the character it filters on.
        assertTrue(host.waitForText("캐릭터 필터링: 아린", 10000));
        host.current().finish();
        host.run(300);
        menu("캐릭터 필터링");
        host.tapText("필터 해제");
        host.run(300);
        // Clearing the filter returns to drawing 20 rows.
        assertEquals(20, shown());

        menu("전적 모두 표시");
        host.tapText("실행");
        host.run(300);
        // Show all draws all 140 loaded rows, and load all then fetches the remaining pages up to
        // 160.
        assertEquals(140, shown());

        menu("전적 모두 로딩");
        host.tapText("실행");
        assertTrue(host.waitFor(() -> host.toast().startsWith("완료되었습니다\n(160개"), 15000));
        menu("전적 더 불러오기");
        host.tapText("실행");
        host.run(300);
        // With every page loaded, asking for more only reports that there is none, and a second
        // load-all still ends at 160.
        assertEquals("더 이상 추가로 불러올 전적이 없습니다", host.toast());
        menu("전적 모두 로딩");
        host.tapText("실행");
        assertTrue(host.waitFor(() -> host.toast().startsWith("완료되었습니다\n(160개"), 15000));

        menu("웹에서 보기");
        menu("링크 공유");
        // The web entry's intent ends in the player's path, and share wraps its intent in a
        // chooser.
        assertEquals(2, host.external.size());
        assertTrue(host.external.get(0).getDataString().endsWith("/players/새벽별"));
        assertEquals(Intent.ACTION_CHOOSER, host.external.get(1).getAction());
    }

    /** A second visit within five minutes reads the cached bundle (with its extra page); refresh and age drop it. */
    @Test
    public void logBundleCacheRules() throws Exception {
        // a page with rows joins one that had none
        Gson gson = new Gson();
        // Merges a page with no rows but a next cursor with a page of one row and no cursor. The
        // result holds that one row and takes the later page's null cursor.
        Open_PlayerLog empty = gson.fromJson("{matches:{gameTypeId:'rating',next:'a'}}", Open_PlayerLog.class);
        empty.merge(gson.fromJson("{matches:{gameTypeId:'rating',rows:[{date:'2026-12-01 10:00',playInfo:{}}]}}", Open_PlayerLog.class));
        assertEquals(1, empty.getMatchCount());
        assertNull(empty.getNext());

        home();
        open("새벽별");
        // Loads one more page so the bundle saved on closing holds 160 matches, which the second
        // open reads back.
        menu("전적 더 불러오기");
        host.tapText("실행");
        idle();
        assertNotNull(host.findText("160회의 플레이"));
        host.current().finish();
        host.run(500);

        open("새벽별");
        assertNotNull("cache read", host.findText("160회의 플레이"));
        // Refresh discards the cached bundle and refetches the first pages, back to 140.
        menu("새로고침");
        idle();
        assertNotNull("cache dropped", host.findText("140회의 플레이"));
        menu("전적 더 불러오기");
        host.tapText("실행");
        idle();
        host.current().finish();
        host.run(500);

        // Backdating the cache file six minutes puts it past the five-minute limit, so the next
        // open refetches.
        assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("cache_" + ID)
                .setLastModified(System.currentTimeMillis() - 6 * 60 * 1000));
        open("새벽별");
        assertNotNull("stale cache ignored", host.findText("140회의 플레이"));
    }

    @Test
    public void failedLoadTellsAndCloses() throws Exception {
        home();
        // a page failing while all are loading closes the screen, and the loading ends with it
        open("새벽별");
        menu("전적 모두 로딩");
        // The path fails after the menu is open, so load-all fails on its first page request.
        host.server.failing.add("/players/" + ID + "/matches");
        try {
            host.tapText("실행");
            assertTrue(host.waitFor(() -> host.current() instanceof MainActivity && host.toast().startsWith("데이터를 가져올 수 없습니다"), 10000));
            host.run(1000);
            // Counts the error reports posted so far. The count must not grow over the next 1.5
            // seconds, which shows loading ended with the screen.
            long errors = host.server.posted("/logs.php").size();
            host.run(1500);
            assertEquals(errors, host.server.posted("/logs.php").size());
        } finally {
            host.server.failing.clear();
        }
        // a player id remembered for the nickname that the server no longer knows
        FileManager.<String>getInstance(RuntimeEnvironment.getApplication(), "cache_새벽별").save("0000");
        ((TextView) host.findId("dSearch_inputNickname")).setText("새벽별");
        host.tap(host.findId("dSearch_search"));
        assertTrue(host.waitFor(() -> host.current() instanceof MainActivity && host.toast().startsWith("데이터를 가져올 수 없습니다"), 10000));
        assertTrue(host.waitFor(() -> host.server.posted("/logs.php").stream().anyMatch(l ->
                "PlayerLogError 404".equals(l.get("title")) && l.get("description").contains("/players/0000/matches")), 5000));
    }

    @Test
    public void reportAndCoPlayersFollowTheTab() throws Exception {
        home();
        open("새벽별");
        assertTrue(host.waitForText("플레이횟수: 66회", 10000));
        host.tap(host.findId("pLog_manyPlayHelp"));
        assertTrue(host.waitForActivity(PlayerReportActivity.class, 5000));
        assertTrue(host.waitForText("판", 10000));
        assertEquals("모스트 사이퍼 (전체)", ((TextView) host.findId("nav_title")).getText().toString());
        // The overall tab lists characters by play count, and the KDA tab reorders the same
        // characters.
        assertEquals(List.of("아린", "보람", "이솔", "도하", "하랑", "누리"), names());
        host.tapText("최고 KDA");
        host.run(300);
        assertEquals(List.of("누리", "보람", "하랑", "아린", "이솔", "도하"), names());
        host.tapText("모스트 포지션");
        host.run(300);
        // The position tab lists positions instead of characters.
        assertEquals("근거리딜러", names().get(0));
        host.tapText("최다 플레이");
        host.run(300);
        // With play count chosen again, the first character opens its info screen with its English
        // name.
        host.tap(host.findId("mostlist_character"));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        assertEquals("arin", host.current().getIntent().getStringExtra("nameEN"));
        host.current().finish();
        host.run(300);
        // Two finishes return from the info and report screens to the log.
        host.current().finish();
        host.run(300);

        host.tapText("공식");
        host.run(300);
        host.tap(host.findId("pLog_highWinRateHelp"));
        assertTrue(host.waitForActivity(PlayerReportActivity.class, 5000));
        assertTrue(host.waitForText("판", 10000));
        assertEquals("모스트 사이퍼 (공식)", ((TextView) host.findId("nav_title")).getText().toString());
        assertEquals("rating: only 아린 and 보람 have 5 plays", List.of("아린", "보람"), names());
        host.current().finish();
        host.run(300);

        host.tap(host.findId("partySummary_more"));
        assertTrue(host.waitForActivity(PartySummaryActivity.class, 5000));
        assertTrue(host.waitForText("달빛여우", 10000));
        // Solo play and the co-player each show plays and win rate, split by the rating and normal
        // tabs: 25 plus 86 make the overall 111, and 15 plus 34 make 49.
        assertEquals(List.of("(솔로플레이)", "111회 플레이 (승률:58.56%)", "달빛여우", "49회 플레이 (승률:57.14%)"), party());
        host.tapText("공식");
        host.run(300);
        assertEquals(List.of("(솔로플레이)", "25회 플레이 (승률:56.00%)", "달빛여우", "15회 플레이 (승률:60.00%)"), party());
        host.tapText("일반");
        host.run(300);
        assertEquals(List.of("(솔로플레이)", "86회 플레이 (승률:59.30%)", "달빛여우", "34회 플레이 (승률:55.88%)"), party());
        // Solo play is no player, so tapping it opens nothing.
        host.tapText("(솔로플레이)");
        host.run(300);
        assertTrue(host.current() instanceof PartySummaryActivity);
        // A co-player's name opens that player's own log.
        host.tapText("달빛여우");
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        idle();
        assertNotNull(host.findText("65급"));
    }

    private List<String> names() {
        return texts("mostlist_characterName");
    }

    private List<String> party() {
        List<String> t = host.texts();
        // Keeps the texts after the normal tab label, which are the summary rows. If the label
        // were missing, indexOf gives -1 and the whole list comes back.
        return t.subList(t.indexOf("일반") + 1, t.size());
    }

    private List<String> texts(String id) {
        List<String> res = new ArrayList<>();
        // Resolves the view id from its name at run time.
        int rid = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
        collect(host.root(), rid, res);
        return res;
    }

    private static void collect(View v, int id, List<String> out) {
        // Walks depth-first with parents before children, so texts come in layout order. Any
        // matching view must be a TextView.
        if (v.getId() == id) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
