/*
 * Drives the match detail screen through AppHost the way a user would. Each test starts at home,
 * searches a player, taps a row of the match list and waits until the detail screen has finished
 * loading. The tests check both teams' rows against the server's own match data, along with the
 * dialogs, menu entries and screens each row opens. They also check reuse of a kept copy when the
 * server fails, and the kept-match list across simulated restarts. Every helper reads the host
 * field that home() sets, so home() must run first.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kr.co.jalnolor.whenever.cyphersapp.entity.KeptMatch;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.KeptMatchListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDetailTest {
    /**
     * Set by home() and read by every helper, so it is null until a test calls home().
     */
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    /** Opens the given row of 새벽별's match list and waits for the detail. */
    private MatchLogActivity openMatch(int row) {
        // Searches only when the log screen isn't already on top, so a call after back() reuses
        // the open match list instead of searching again.
        if (!(host.current() instanceof PlayerLogActivity)) {
            ((TextView) host.findId("dSearch_inputNickname")).setText("새벽별");
            host.tap(host.findId("dSearch_search"));
            assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        }
        // getChildCount counts laid-out children, so opening row 1 needs at least two rows drawn.
        assertTrue(host.waitFor(() -> ((RecyclerView) host.findId("pLog_logList")).getChildCount() > row, 8000));
        host.tap(((RecyclerView) host.findId("pLog_logList")).getChildAt(row));
        // Both conditions are needed because the activity starts before its data arrives, and the
        // team lists only hold real rows once the loading overlay is GONE.
        assertTrue(host.waitFor(() -> host.current() instanceof MatchLogActivity
                && host.findId("gameDetail_loadingWrapper").getVisibility() == View.GONE, 8000));
        return (MatchLogActivity) host.current();
    }

    /**
     * Returns the i-th laid-out child of a team list, counted on screen rather than by adapter
     * position.
     */
    private View player(String team, int i) {
        return ((RecyclerView) host.findId(team)).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int kills(View row) {
        String s = text(row, R.id.ploglist_reportLeft);
        // Takes the text between the first newline and the first kill character, so a second line
        // reading 7 followed by that character gives 7. It throws if either marker is missing or
        // the slice isn't a number.
        return Integer.parseInt(s.substring(s.indexOf('\n') + 1, s.indexOf('킬')));
    }

    private void menu(String entry) {
        // Opens the toolbar menu and lets one frame run so the popup exists before its entry is
        // tapped. It then runs half a second for the entry's action.
        host.tap(host.findId("gameDetail_toolBox"));
        host.step();
        host.tapText(entry);
        host.run(500);
    }

    private void back() {
        // Captured before finishing so the wait below can tell when another activity has come to
        // the top.
        Object top = host.current();
        host.current().finish();
        assertTrue(host.waitFor(() -> host.current() != top, 5000));
    }

    /** What a restart loses: the kept matches held in memory. */
    private static void forgetKept() throws Exception {
        // Swaps in an empty static list, so the next read of kept matches has to come from the
        // saved file, as after a restart.
        Field f = KeptMatch.class.getDeclaredField("matches");
        f.setAccessible(true);
        f.set(null, new ArrayList<KeptMatch>());
    }

    @Test
    public void matchDetailShowsBothTeamsAndOpensEachPart() throws Exception {
        home();
        MatchLogActivity match = openMatch(0);
        // Kept to check the heatmap link, which must embed this id.
        String matchId = match.getIntent().getStringExtra("matchId");
        assertEquals(5, ((RecyclerView) host.findId("gameDetail_winners")).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) host.findId("gameDetail_losers")).getAdapter().getItemCount());
        assertTrue(host.texts().contains("조합"));
        assertTrue(host.texts().contains("입힌 피해량"));
        // rebound while scrolling, a player's row shows their party once
        int parties = 0;
        // Rebinding each visible holder to its own position mimics scrolling. The party wrapper
        // must keep the same child count, so party rows are never appended twice.
        for (String team : new String[]{"gameDetail_winners", "gameDetail_losers"}) {
            RecyclerView list = (RecyclerView) host.findId(team);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                ViewGroup party = h.itemView.findViewById(R.id.ploglist_partyPlayerWrapper);
                int n = party.getChildCount();
                parties += n;
                ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(h, h.getAdapterPosition());
                assertEquals(n, party.getChildCount());
            }
        }
        // Keeps the loop from passing vacuously, since with no party rows the rebinding check
        // proves nothing.
        assertTrue(parties > 0);
        host.run(300);

        View row = player("gameDetail_winners", 0);
        host.tap(((RecyclerView) row.findViewById(R.id.ploglist_aboveItemList)).getChildAt(0));
        // The use-count text only appears once the item dialog has loaded.
        assertTrue(host.waitFor(() -> host.findText("회 사용됨") != null, 5000));
        assertFalse(text(host.root(), R.id.itemDetail_name).isEmpty());
        host.tapText("닫기");
        host.step();

        RecyclerView attrs = row.findViewById(R.id.ploglist_positionAttrs);
        // Child 1 is treated as a position attribute, next to the position at 0. Its dialog name
        // must start with a parenthesis, and its tooltip must not be empty.
        host.tap(attrs.getChildAt(1));
        assertTrue(host.waitFor(() -> host.dialog() != null && host.findId("itemDetail_tooltip") != null, 5000));
        assertTrue(text(host.root(), R.id.itemDetail_name).startsWith("("));
        assertFalse(text(host.root(), R.id.itemDetail_tooltip).isEmpty());
        host.tapText("닫기");
        host.step();

        menu("태그별 의미");
        assertNotNull(host.findText("#사신: 가장 많은 킬을 달성한 유저입니다"));
        host.tapText("닫기");
        host.step();
        // The heatmap entry opens no screen; it hands an external intent whose data string is
        // checked against the match id.
        menu("히트맵");
        assertEquals("https://record-cyphers.neople.co.kr/heatmap/matches/" + matchId,
                host.lastExternal().getDataString());

        // Tapping a character portrait opens its info screen, which needs the English name extra.
        host.tap(row.findViewById(R.id.ploglist_character));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        assertNotNull(host.current().getIntent().getStringExtra("nameEN"));
        back();

        // Read before tapping so the opened log can be checked to have received this same
        // nickname.
        String nickname = text(player("gameDetail_losers", 2), R.id.ploglist_cNameAndLevel);
        host.tap(player("gameDetail_losers", 2).findViewById(R.id.ploglist_reportLeft));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertEquals(nickname, host.current().getIntent().getStringExtra("nickname"));
    }

    @Test
    public void teamsHonoursTotalsCacheAndUnknownMatch() throws Exception {
        home();
        String matchId = openMatch(1).getIntent().getStringExtra("matchId");
        JsonObject json;
        // Reads the match straight from the server the app uses, whose base address the runner
        // supplies as a system property, so expected values don't depend on the app's parsing.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("cyphersapp.openapi.url") + "/matches/" + matchId).openStream(), StandardCharsets.UTF_8)) {
            json = new JsonParser().parse(in).getAsJsonObject();
        }
        Set<String> winnerIds = new HashSet<>(), winners = new HashSet<>(), shown = new HashSet<>();
        // Two passes: teams whose result is win give player ids, then the players array maps those
        // ids to nicknames.
        for (JsonElement t : json.getAsJsonArray("teams"))
            if (t.getAsJsonObject().get("result").getAsString().equals("win"))
                t.getAsJsonObject().getAsJsonArray("players").forEach(p -> winnerIds.add(p.getAsString()));
        for (JsonElement p : json.getAsJsonArray("players"))
            if (winnerIds.contains(p.getAsJsonObject().get("playerId").getAsString())) winners.add(p.getAsJsonObject().get("nickname").getAsString());

        // best starts at -1 so any row, even one with zero kills, raises it.
        int winnerKills = 0, best = -1;
        View killer = null;
        for (String team : new String[]{"gameDetail_winners", "gameDetail_losers"})
            for (int i = 0; i < 5; i++) {
                View row = player(team, i);
                if (team.endsWith("winners")) {
                    shown.add(text(row, R.id.ploglist_cNameAndLevel));
                    winnerKills += kills(row);
                }
                best = Math.max(best, kills(row));
                // Keeps the last row carrying the top-killer tag, and the test needs at least one
                // such row for the check below.
                if (text(row, R.id.ploglist_title).contains("#사신")) killer = row;
            }
        assertEquals(winners, shown);
        // The tagged row must share the highest kill count; a tie with another row still passes.
        assertEquals(best, kills(killer));
        // The first report row is the kill total, which must equal the sum over the five winners.
        View killReport = ((ListView) host.findId("gameDetail_reportList")).getChildAt(0);
        assertEquals("킬", text(killReport, R.id.mLogList_title));
        assertEquals(String.valueOf(winnerKills), text(killReport, R.id.mLogList_representText));

        // a second visit reads the kept copy, even when the server fails
        back();
        // With the match path failing, five winner rows prove the reopened detail was read from
        // the copy kept by the first visit. The finally block removes the path even if an
        // assertion fails.
        host.server.failing.add("/matches/" + matchId);
        try {
            openMatch(1);
            assertEquals(5, ((RecyclerView) host.findId("gameDetail_winners")).getAdapter().getItemCount());
        } finally {
            host.server.failing.remove("/matches/" + matchId);
        }

        // For an id the server doesn't know, the screen must close itself and leave an error
        // toast.
        MatchLogActivity unknown = (MatchLogActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLogActivity.class).putExtra("matchId", "nomatch"));
        assertTrue(host.waitFor(() -> host.current() != unknown, 5000));
        assertTrue(host.toast().startsWith("데이터를 가져올 수 없습니다."));
    }

    @Test
    public void keptMatchesListNewestFirstOpenDeleteAndSurviveRestart() throws Exception {
        home();
        // Starts with no kept matches in memory.
        forgetKept();
        File file = RuntimeEnvironment.getApplication().getFileStreamPath("saved_matches");
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = openMatch(i).getIntent().getStringExtra("matchId");
            host.tapText("이 경기 보관하기");
            assertTrue(host.waitFor(() -> host.findId("keptmatches_dialog_label") != null, 3000));
            TextView label = (TextView) host.findId("keptmatches_dialog_label");
            // The default label is the game type in brackets followed by a time. It is replaced by
            // a unique mark so the list and the file can be searched for it.
            assertTrue(label.getText().toString().matches("\\[(공식|일반)] .+에 진행된 경기"));
            label.setText("보관" + i);
            host.tap(host.findId("keptmatches_dialog_save"));
            host.step();
            assertTrue(host.toast().startsWith("보관되었습니다"));
            assertEquals(View.GONE, host.findId("gameDetail_saveBtn").getVisibility());
            byte[] mark = ("보관" + i).getBytes(StandardCharsets.UTF_8);
            // The file is polled rather than read once, since the write may land after the toast.
            assertTrue(host.waitFor(() -> contains(file, mark), 5000));
            // Keeps the two saves a few milliseconds apart so their save times differ and the
            // newest-first order is defined.
            Thread.sleep(5);
            back();
        }
        // The loop's last back() returned to the log screen, and this one returns home, where the
        // kept-match entry is.
        back();
        // Forgetting again makes the list screen load from the file.
        forgetKept();

        host.tapText("보관된 경기");
        assertTrue(host.waitForActivity(KeptMatchListActivity.class, 5000));
        RecyclerView list = (RecyclerView) host.findId("keptmatches_list");
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the second save sits on top.
        assertEquals("보관1", text(list.getChildAt(0), R.id.charCommentList_comment));
        assertEquals("보관0", text(list.getChildAt(1), R.id.charCommentList_comment));
        assertTrue(text(list.getChildAt(0), R.id.charCommentList_date).startsWith("저장된 시간: "));

        host.tap(list.getChildAt(0));
        assertTrue(host.waitForActivity(MatchLogActivity.class, 5000));
        assertEquals(ids[1], host.current().getIntent().getStringExtra("matchId"));
        assertEquals(View.GONE, host.findId("gameDetail_saveBtn").getVisibility());
        back();

        // A long press must ask to delete instead of opening the match, and the prompt names the
        // label.
        host.longPress(((RecyclerView) host.findId("keptmatches_list")).getChildAt(0));
        host.step();
        assertTrue("the long press opens no match", host.current() instanceof KeptMatchListActivity);
        assertNotNull(host.findText("선택한 경기 정보(보관1)를 삭제하시겠습니까?"));
        host.tapText("예");
        host.step();
        list = (RecyclerView) host.findId("keptmatches_list");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("보관0", text(list.getChildAt(0), R.id.charCommentList_comment));
        // The deleted label must leave the file too, not only the screen.
        assertTrue(host.waitFor(() -> !contains(file, "보관1".getBytes(StandardCharsets.UTF_8)), 5000));
        back();
        // One more simulated restart shows the deletion persisted.
        forgetKept();
        host.tapText("보관된 경기");
        assertTrue(host.waitForActivity(KeptMatchListActivity.class, 5000));
        assertEquals(1, ((RecyclerView) host.findId("keptmatches_list")).getAdapter().getItemCount());
    }

    /**
     * Tries each start offset i with i + mark.length <= b.length, so a 3-byte mark in a 5-byte
     * file tries offsets 0 to 2. Any read error, including a missing file, returns false, which
     * lets callers poll before the file exists.
     */
    private static boolean contains(File f, byte[] mark) {
        try {
            byte[] b = Files.readAllBytes(f.toPath());
            outer:
            for (int i = 0; i + mark.length <= b.length; i++) {
                for (int j = 0; j < mark.length; j++) if (b[i + j] != mark[j]) continue outer;
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
