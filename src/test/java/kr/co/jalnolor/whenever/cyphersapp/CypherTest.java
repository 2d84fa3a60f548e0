/*
 * Walks the character section from the home screen: the filterable character list, the favourites
 * grid, and the detail screen. The detail screen shows skills, stats, items, rankers, comments,
 * matchups, synergies, outside links and a menu. Each test starts with home() and reaches a detail
 * screen through openDetail, which filters the list to exactly one row and taps it. Views are then
 * looked up by id inside named containers. Helpers pair each tap or back with a fixed looper run
 * so dialogs and new activities settle first. Failure and drop path sets are filled inside try
 * blocks and removed in finally.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherCommentActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchupActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.StatisticsActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SynergyActivity;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CypherTest {
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    /**
     * Sets the filter text and counts the wrapper's rows right away, with no looper run in
     * between. The filtering is therefore expected to happen during the text change.
     */
    private int filter(String text) {
        ((TextView) host.findId("cypherList_filter")).setText(text);
        return ((ViewGroup) host.findId("cypherList_wrapper")).getChildCount();
    }

    /**
     * The query must match exactly one character, or the assert fails instead of opening the wrong
     * one. After the screen appears, one second of looper time lets the first loads start.
     */
    private Activity openDetail(String query) {
        tapText("캐릭터 정보");
        assertTrue(host.waitForActivity(CypherListActivity.class, 5000));
        assertEquals(1, filter(query));
        tap(((ViewGroup) host.findId("cypherList_wrapper")).getChildAt(0));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        host.run(1000);
        return host.current();
    }

    private String title() {
        return ((TextView) host.current().findViewById(R.id.nav_title)).getText().toString();
    }

    /**
     * Searches inside the container because the same id, such as the matchup overview list,
     * appears in several fragments on one screen.
     */
    private <T extends View> T in(int container, int id) {
        return host.current().findViewById(container).findViewById(id);
    }

    /**
     * Handles both list kinds: an AdapterView gives getCount, a RecyclerView its adapter's item
     * count. A missing adapter counts as 0, so waitFor can poll until loading ends. Any other view
     * type throws ClassCastException.
     */
    private int count(int container, int id) {
        View v = in(container, id);
        if (v instanceof AdapterView) return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getCount();
        RecyclerView r = (RecyclerView) v;
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /**
     * The URL of the newest intent sent outside the app, used to check every link.
     */
    private String lastUrl() {
        return host.lastExternal().getDataString();
    }

    /**
     * A 200 ms run after each tap lets dialogs and starting activities settle; back() runs 300 ms
     * instead.
     */
    private void tap(View v) {
        host.tap(v);
        host.run(200);
    }

    private void tapText(String text) {
        host.tapText(text);
        host.run(200);
    }

    private void back() {
        host.current().onBackPressed();
        host.run(300);
    }

    @Test
    public void listFiltersByNameAndInitialsAndOpensCharacter() throws Exception {
        home();
        tapText("캐릭터 정보");
        assertTrue(host.waitForActivity(CypherListActivity.class, 5000));
        // An empty filter shows all eight characters of the test data.
        assertEquals(8, filter(""));
        // An initial consonant matches any syllable, not only the first: 채운 matches through its
        // second syllable 운.
        assertEquals(4, filter("ㅇ"));     // 아린 채운 이솔 가온
        assertEquals(1, filter("ㄴㄹ"));
        // A full syllable followed by an initial consonant still narrows the list to one name.
        assertEquals(1, filter("누ㄹ"));
        // Latin input matches English names as substrings, so "ar" hits both arin and harang.
        assertEquals(2, filter("ar"));    // arin, harang
        assertEquals(1, filter("하랑"));
        assertEquals(0, filter("xyz"));
        // Clearing the filter again brings back all eight rows, so filtering never drops rows for
        // good.
        assertEquals(8, filter(""));
        assertEquals(1, filter("ㄷㅎ"));
        tap(((ViewGroup) host.findId("cypherList_wrapper")).getChildAt(0));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        assertEquals("도하", title());
    }

    @Test
    public void favouriteAddedShowsOnCharacterInfoAndLongPressRemovesIt() throws Exception {
        home();
        // findId gives null when the id is not in the current activity; the grid lives on the list
        // screen.
        assertNull("not on the home screen", host.findId("favorCypher_wrapper"));
        // Clears every character's favourite flag in stored preferences, so the grid starts empty
        // whatever earlier tests stored.
        for (Characters.Content c : Characters.holder.characters)
            SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setCypherFavorite(c.nameEN, false);
        openDetail("ㅂㄹ");
        tapText("즐겨찾기에 추가");
        // The button label switches to the remove text as soon as the add is tapped.
        assertEquals("즐겨찾기에서 제거", ((TextView) host.findId("charInto_favorText")).getText().toString());
        back();
        assertTrue(host.current() instanceof CypherListActivity);
        ViewGroup grid = (ViewGroup) host.findId("favorCypher_wrapper");
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getChildCount());
        assertEquals(View.GONE, host.findId("favorCypher_emptyMsg").getVisibility());

        tap(grid.getChildAt(0));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        assertEquals("보람", title());
        back();

        // performLongClick returns true only if a listener consumed the press. The confirm dialog
        // then opens, and yes removes the favourite from both the grid and the preferences.
        assertTrue("long press is consumed", grid.getChildAt(0).performLongClick());
        host.run(300);
        assertTrue(host.current() instanceof CypherListActivity);
        tapText("예");
        host.run(300);
        assertEquals(View.VISIBLE, host.findId("favorCypher_emptyMsg").getVisibility());
        assertFalse(SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).isCypherFavorite("boram"));
    }

    @Test
    public void detailShowsSectionsDialogsRankersLinksAndMenu() throws Exception {
        home();
        openDetail("ㅇㄹ");
        assertEquals("아린", title());
        assertTrue(host.waitForText("돌진 찌르기", 5000));
        assertEquals(View.VISIBLE, host.findId("charInfo_charPoster").getVisibility());
        String win = ((TextView) host.findId("summaryStat_winRate")).getText().toString();
        String pick = ((TextView) host.findId("summaryStat_pickRate")).getText().toString();
        // Expects two decimals, a percent sign, and a rank out of eight in brackets, for example
        // "52.31% (3위/8)".
        assertTrue(win, win.matches("\\d+\\.\\d\\d% \\([1-8]위/8\\)"));
        // The pick rate is parsed up to the percent sign and must not pass 100.
        assertTrue(pick, Float.parseFloat(pick.substring(0, pick.indexOf('%'))) <= 100f);
        assertTrue(((TextView) host.findId("charInfo_attrAnalyzedDate")).getText().toString().endsWith("기준 분석 결과"));
        assertTrue(count(R.id.cypher_frag, R.id.charInfo_charPosition) > 0);

        tap(host.findId("charInfo_helpAnalyze"));
        assertNotNull(host.findText("주 포지션 정보는"));
        tapText("닫기");

        // Tapping a skill name opens its dialog, which must show the cooldown text. The dialog is
        // dismissed directly because no close button is tapped.
        tapText("돌진 찌르기");
        assertNotNull(host.findText("6초"));
        host.dialog().dismiss();

        // Polled because the item list loads after the screen opens.
        assertTrue(host.waitFor(() -> count(R.id.cypher_frag, R.id.charInfo_itemList1) > 0, 5000));
        RecyclerView items = host.current().findViewById(R.id.charInfo_itemList1);
        tap(items.getChildAt(0));
        assertNotNull(host.dialog());
        tapText("닫기");

        ListView rankers = in(R.id.charInfo_ranker, R.id.characterRanker_ranking);
        assertTrue(host.waitFor(() -> rankers.getAdapter() != null, 5000));
        Spinner types = in(R.id.charInfo_ranker, R.id.characterRankerTypeSpinner);
        // Choosing the second ranking type switches the heading to the win-rate ranking. The list
        // is waited on until visible again before its first row is tapped.
        types.setSelection(1);
        assertTrue(host.waitForText("캐릭터 랭킹 (승률)", 5000));
        assertTrue(host.waitFor(() -> rankers.getVisibility() == View.VISIBLE, 5000));
        tap(rankers.getChildAt(0));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        // The player log receives the first ranker's adapter item as its nickname extra.
        assertEquals(rankers.getAdapter().getItem(0), host.current().getIntent().getStringExtra("nickname"));
        back();

        tapText("하이라이트 영상 보기");
        assertTrue(lastUrl().contains("youtube.com/results?search_query=") && lastUrl().contains("아린"));
        tapText("위키에서 정보 보기");
        assertEquals("https://wiki.example/w/arin", lastUrl());
        tapText("밸런스 변경 내역");
        // The balance history link is expected to end with a page anchor.
        assertTrue(lastUrl().endsWith("#s-11"));
        tap(host.findId("charInfo_moreStatistics"));
        // The statistics link is built from the English name plus a tier query.
        assertTrue(lastUrl().startsWith("https://stats-site.example/statistics/item/arin?tier="));

        // The toolbox menu opens the site's character page, and sharing goes out through a chooser
        // intent.
        tap(host.findId("cypher_toolBox"));
        tapText("웹에서 보기");
        assertTrue(lastUrl(), lastUrl().startsWith("https://stats-site.example/characters/"));
        tap(host.findId("cypher_toolBox"));
        tapText("링크 공유");
        assertEquals(Intent.ACTION_CHOOSER, host.lastExternal().getAction());

        tap(host.findId("summaryStat_moreStat"));
        assertTrue(host.waitForActivity(StatisticsActivity.class, 5000));
    }

    @Test
    public void tierDialogReloadsItemsAndAnotherCharacterShowsItsOwnData() throws Exception {
        home();
        openDetail("ㅊㅇ");
        TextView label = (TextView) host.findId("charInfo_rcmdItemLabel");
        assertTrue(host.waitFor(() -> count(R.id.cypher_frag, R.id.charInfo_itemList1) > 0, 5000));
        // Choosing gold in the tier dialog changes the label, stores GOLD and reloads the items.
        // The statistics link then ends in tier=GOLD.
        tap(host.findId("charInfo_changeItemFlag"));
        tapText("골드");
        assertTrue(host.waitFor(() -> label.getText().toString().equals("추천 아이템 (골드)"), 5000));
        assertEquals("GOLD", SharedPreferenceUtils.getInstance(host.current()).getFlagTier());
        assertTrue(host.waitFor(() -> count(R.id.cypher_frag, R.id.charInfo_itemList1) > 0, 5000));
        tap(host.findId("charInfo_moreStatistics"));
        assertTrue(lastUrl().endsWith("chaeun?tier=GOLD"));
        // Reset to GRADE_ALL at once so the stored tier does not carry into later tests.
        SharedPreferenceUtils.getInstance(host.current()).setFlagTier("GRADE_ALL");

        // The current win rate is saved to compare with the character opened next.
        String win = ((TextView) host.findId("summaryStat_winRate")).getText().toString();
        assertTrue(host.waitFor(() -> count(R.id.charInfo_matchup, R.id.matchupOverview_list) > 0, 5000));
        ListView matchups = in(R.id.charInfo_matchup, R.id.matchupOverview_list);
        String enemy = ((TextView) matchups.getChildAt(0).findViewById(R.id.matchupList_enemyNameKR)).getText().toString();
        // Tapping the enemy portrait opens another detail screen, waited on until its title
        // matches the row's name.
        tap(matchups.getChildAt(0).findViewById(R.id.matchupList_enemyCharacter));
        assertTrue(host.waitFor(() -> host.current() instanceof CypherActivity && title().equals(enemy), 5000));
        assertTrue(host.waitForText("기준 분석 결과", 5000));
        assertEquals(View.GONE, host.findId("summaryStat_loading").getVisibility());
        // A hidden spinner plus a different win rate show that the new screen loaded its own
        // numbers rather than keeping the old ones.
        assertNotEquals(win, ((TextView) host.findId("summaryStat_winRate")).getText().toString());
    }

    @Test
    public void commentsShowLatestThreePostAndRefuseSecond() throws Exception {
        home();
        openDetail("ㅇㅅ");
        // The detail screen's comment preview is expected to hold three rows.
        assertTrue(host.waitFor(() -> count(R.id.charInfo_commentsFrag, R.id.cypherCommentList) == 3, 5000));
        tap(host.findId("charInfo_createComment"));
        TextView input = (TextView) host.findId("createCharComment_input");
        // Two characters is below the five-character minimum, so the text is rejected before any
        // request.
        input.setText("짧다");
        tapText("등록");
        assertEquals("코멘트는 5자 이상, 100자 이하로 가능합니다", host.toast());
        input.setText("일섬 각을 잘 보세요");
        tapText("등록");
        assertTrue(host.waitFor(() -> "등록되었습니다".equals(host.toast()), 5000));
        List<Map<String, String>> posted = host.server.posted("/characters/comments/");
        // The newest post must carry the character's English name.
        assertEquals("isol", posted.get(posted.size() - 1).get("nameEN"));
        assertTrue(host.waitForText("일섬 각을 잘 보세요", 5000));
        // The count is still three after posting, so the new comment takes a place in the
        // three-row preview.
        assertEquals(3, count(R.id.charInfo_commentsFrag, R.id.cypherCommentList));

        tap(host.findId("charInfo_moreComment"));
        assertTrue(host.waitForActivity(CypherCommentActivity.class, 5000));
        // The full comment screen lists five, including the new one.
        assertTrue(host.waitFor(() -> count(R.id.charComments_frag, R.id.cypherCommentList) == 5, 5000));
        assertNotNull(host.findText("일섬 각을 잘 보세요"));
        tap(host.findId("charComments_create"));
        ((TextView) host.findId("createCharComment_input")).setText("두 번째 코멘트입니다");
        tapText("등록");
        // A second comment on the same character that day is refused by the server, and the list
        // stays at five.
        assertTrue(host.waitFor(() -> "이미 오늘 이 캐릭터에 코멘트를 작성했습니다".equals(host.toast()), 5000));
        assertEquals(5, count(R.id.charComments_frag, R.id.cypherCommentList));
    }

    @Test
    public void matchupsAndSynergiesOverviewFullListAndRowOpensCharacter() throws Exception {
        home();
        openDetail("ㅎㄹ");
        // The overview shows six rows for both matchups and synergies; the full screens show
        // seven.
        assertTrue(host.waitFor(() -> count(R.id.charInfo_matchup, R.id.matchupOverview_list) == 6, 5000));
        assertEquals(6, count(R.id.charInfo_synergy, R.id.matchupOverview_list));

        tap(host.findId("charInfo_moreMatchup"));
        assertTrue(host.waitForActivity(MatchupActivity.class, 5000));
        assertEquals("하랑 매치업", title());
        assertTrue(host.waitFor(() -> count(R.id.matchup_fragment, R.id.matchupOverview_list) == 7, 5000));
        ListView list = in(R.id.matchup_fragment, R.id.matchupOverview_list);
        String enemy = ((TextView) list.getChildAt(3).findViewById(R.id.matchupList_enemyNameKR)).getText().toString();
        tap(list.getChildAt(3).findViewById(R.id.matchupList_enemyCharacter));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        assertEquals(enemy, title());
        // Two backs leave the enemy's detail screen and the matchup list, returning to 하랑's detail
        // screen.
        back();
        back();

        tap(host.findId("charInfo_moreSynergy"));
        assertTrue(host.waitForActivity(SynergyActivity.class, 5000));
        assertEquals("하랑 시너지", title());
        assertTrue(host.waitFor(() -> count(R.id.synergy_frag, R.id.matchupOverview_list) == 7, 5000));
        list = in(R.id.synergy_frag, R.id.matchupOverview_list);
        String partner = ((TextView) list.getChildAt(3).findViewById(R.id.synergyList_title)).getText().toString();
        tap(list.getChildAt(3).findViewById(R.id.synergyList_partner));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        // A synergy row's title is this character's name, "+", then the partner's name, so it must
        // equal "하랑+" plus the opened title.
        assertEquals("하랑+" + title(), partner);
    }

    @Test
    public void detailShowsEachSectionsServerError() throws Exception {
        home();
        // One path per section; the ranking path includes the character id looked up in the
        // holder.
        String[] paths = {"/characters/skills.php", "/statistics/positions.php", "/statistics/items.php", "/characters/comments/",
                "/statistics/matchup.php", "/statistics/synergy.php", "/ranking/cypher/" + Characters.holder.find("gaon").characterId};
        // The finally block removes these paths even if openDetail fails, since this class clears
        // the server sets nowhere else.
        host.server.failing.addAll(Arrays.asList(paths));
        try {
            openDetail("ㄱㅇ");
            // Two seconds so every section's failed request has come back.
            host.run(2000);
        } finally {
            host.server.failing.removeAll(Arrays.asList(paths));
        }
        // Skill and position sections show the status code in brackets and the ranking shows it on
        // a second line, while the item load and other failures appear as toasts.
        assertEquals("스킬 정보를 불러올 수 없습니다 (500)", ((TextView) host.findId("charInfo_skillMsg")).getText().toString());
        assertEquals("포지션 데이터를 로드할 수 없습니다 (500)", ((TextView) host.findId("charInfo_attrAnalyzedDate")).getText().toString());
        assertEquals("캐릭터 랭킹을 로드할 수 없습니다\n에러코드: 500", ((TextView) host.findId("characterRanker_msg")).getText().toString());
        assertTrue(ShadowToast.showedToast("추천 아이템 정보를 불러올 수 없습니다"));
        assertTrue(ShadowToast.showedToast("데이터를 불러올 수 없습니다\n오류코드: 500"));
        assertEquals(View.GONE, host.findId("charInfo_skillList").getVisibility());
        assertTrue(ShadowToast.showedToast("사이퍼즈 OPEN API 시스템 오류"));

        // with the network failing, each section stops loading and tells so
        back();
        // Two backs leave the detail and list screens, so openDetail can start again from the home
        // screen.
        back();
        String[] dropped = {"/characters/skills.php", "/statistics/positions.php", "/statistics/items.php"};
        host.server.dropping.addAll(Arrays.asList(dropped));
        try {
            openDetail("ㅇㄹ");
            host.run(2000);
        } finally {
            host.server.dropping.removeAll(Arrays.asList(dropped));
        }
        // With dropped connections only the message start is fixed, since the bracketed cause is
        // not a status code. Every loading indicator must still end hidden.
        assertTrue(((TextView) host.findId("charInfo_skillMsg")).getText().toString().startsWith("스킬 정보를 불러올 수 없습니다 ("));
        assertTrue(((TextView) host.findId("charInfo_attrAnalyzedDate")).getText().toString().startsWith("포지션 데이터를 로드할 수 없습니다 ("));
        for (String id : new String[]{"charInfo_skillLoading", "charInfo_attrLoading", "charInfo_itemLoading"})
            assertEquals(id, View.GONE, host.findId(id).getVisibility());
    }
}
