/*
 * Exercises the ranking screen end to end. It covers opening from home, recreation leaving one
 * RankFragment, the toolbox menu's two external tournament links, and opening a player's log from
 * a row. It then follows the player log back into a one-player ranking, pages by scrolling, and
 * tests nickname search, search-history chips, pull-to-refresh and the screen closing when a
 * refresh fails. The helpers find the RecyclerView by id on every call, so they keep working after
 * the activity is recreated. waitRows is the sync point after each load.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.RankActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.RankFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankTest {
    /**
     * Set by openRanking at the start of each test.
     */
    private AppHost host;

    private void openRanking() throws Exception {
        host = AppHost.home();
        host.tapText("랭킹");
        assertTrue(host.waitForActivity(RankActivity.class, 5000));
        // The first page holds 50 ranked rows.
        assertTrue(waitRows(50));
    }

    private RecyclerView list() {
        return (RecyclerView) host.findId("rank_rankList");
    }

    /** Waits until the list shows the header plus n ranked rows. */
    private boolean waitRows(int n) {
        // Position 0 is the header, so n rows means n + 1 items. The loading wrapper must also be
        // GONE, because the count alone can already match while a load is still showing its
        // spinner.
        return host.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == n + 1
                && host.findId("rank_loadingWrapper").getVisibility() == View.GONE, 8000);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers
        // only ask for positions 1 and 2, which are on screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Puts the nickname straight into the field and taps the search button; no keys are typed.
     */
    private void search(String nickname) {
        ((TextView) host.findId("dSearch_inputNickname")).setText(nickname);
        host.tap(host.findId("dSearch_search"));
    }

    private void pull() throws Exception {
        // A drag from y 100 down to y 900 in 40-pixel steps, then a lift, reads as a downward pull
        // on the refresh wrapper.
        View v = host.findId("rank_rankListWrapper");
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 40) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        // nothing draws frames here: end the spinner's animation as the last frame would; its end starts the refresh
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (((ViewGroup) v).getChildAt(i).getAnimation() != null) {
                // onAnimationEnd is protected in View, so it is reached by reflection with
                // setAccessible.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(((ViewGroup) v).getChildAt(i));
            }
    }

    /**
     * Depth-first search for a Chip whose text matches exactly; returns null when no descendant
     * matches.
     */
    private Chip chip(View v, String text) {
        if (v instanceof Chip && ((Chip) v).getText().toString().equals(text)) return (Chip) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Chip c = chip(((ViewGroup) v).getChildAt(i), text);
                if (c != null) return c;
            }
        return null;
    }

    @Test
    public void menuRankingPagesAndOpensPlayerAndBack() throws Exception {
        openRanking();
        // recreated (as on rotation), the screen holds a single ranking
        host.current().recreate();
        // Gives the recreated activity time to rebuild before its rows are counted.
        host.run(300);
        assertTrue(waitRows(50));
        // Counts only RankFragment instances, so a count of one means recreation did not add a
        // second ranking.
        assertEquals(1, ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankFragment).count());
        // the menu's two tournament rankings open their own pages
        for (String[] t : new String[][]{{"투신전 격 랭킹", "/ranking/tsj/melee/"}, {"투신전 파 랭킹", "/ranking/tsj/ranged/"}}) {
            // The toolbox is opened again on each round, because picking an entry closes the menu.
            host.tap(host.findId("rank_toolBox"));
            host.run(200);
            host.tapText(t[0]);
            host.step();
            // The link leaves the app; on failure the assertion message shows the full data
            // string.
            assertTrue(host.lastExternal().getDataString(), host.lastExternal().getDataString().endsWith(t[1]));
        }
        // Row 1 is the first ranked player.
        assertEquals("1", text(1, R.id.ranklist_rank));
        assertEquals("겨울숲", text(1, R.id.ranklist_nickname));

        assertEquals("푸른바다", text(2, R.id.ranklist_nickname));
        host.tap(row(2).findViewById(R.id.ranklist_nickname));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertEquals("푸른바다", host.current().getIntent().getStringExtra("nickname"));
        // the player's rank button opens the ranking on that player
        assertTrue(host.waitFor(() -> host.findId("pLog_searchRankBtn") != null && host.findId("pLog_searchRankBtn").isShown(), 8000));
        host.tap(host.findId("pLog_searchRankBtn"));
        // Four activities means home, the first ranking, the player log and the new ranking opened
        // on that player.
        assertTrue(host.waitFor(() -> host.stack.size() == 4 && host.current() instanceof RankActivity, 5000));
        // The ranking opened from the player log holds just that player, at rank 2.
        assertTrue(waitRows(1));
        assertEquals("2", text(1, R.id.ranklist_rank));
        assertEquals("푸른바다", text(1, R.id.ranklist_nickname));

        // Each finish pops one activity, 4 to 3 to 2, back to the first full ranking.
        host.current().finish();
        assertTrue(host.waitFor(() -> host.stack.size() == 3, 5000));
        host.current().finish();
        assertTrue(host.waitFor(() -> host.stack.size() == 2, 5000));
        // scrolled to the end, the full ranking grows by 50 rows
        assertTrue(host.waitFor(() -> {
            // Scrolls 400 pixels on every poll until the next page arrives: 101 items is the
            // header plus 100 rows.
            list().scrollBy(0, 400);
            return list().getAdapter().getItemCount() == 101;
        }, 15000));
        // The toast shown while the next page loads.
        assertEquals("더 많은 랭크 정보를 불러옵니다", host.toast());
        assertTrue(waitRows(100));
    }

    @Test
    public void searchChipRefreshAndErrors() throws Exception {
        openRanking();
        // A search replaces the list with the single matching player, at rank 5.
        search("달빛여우");
        assertTrue(waitRows(1));
        assertEquals("5", text(1, R.id.ranklist_rank));
        assertEquals("달빛여우", text(1, R.id.ranklist_nickname));

        // A pull-to-refresh brings back the full first page of 50.
        pull();
        assertTrue(waitRows(50));

        // The earlier search left a chip with the nickname in the player searcher; tapping it runs
        // the search again.
        Chip c = chip(host.findId("rank_playerSearcher"), "달빛여우");
        host.tap(c);
        assertTrue(waitRows(1));
        host.tap(row(1).findViewById(R.id.ranklist_nickname));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        assertEquals("달빛여우", host.current().getIntent().getStringExtra("nickname"));
        host.current().finish();
        assertTrue(host.waitForActivity(RankActivity.class, 5000));

        // An unknown nickname only raises a toast; the list keeps the row from the earlier search.
        search("없는사람");
        assertTrue(host.waitFor(() -> "존재하지 않는 유저 입니다".equals(host.toast()), 5000));
        assertEquals("달빛여우", text(1, R.id.ranklist_nickname));

        // Kept so the wait below can tell when this activity is no longer current.
        RankActivity rank = (RankActivity) host.current();
        // With the rating path failing, a refresh ends the screen with an error toast.
        host.server.failing.add("/ranking/rating");
        try {
            pull();
            assertTrue(host.waitFor(() -> host.current() != rank, 5000));
            assertTrue(host.toast().startsWith("데이터를 가져올 수 없습니다."));
        } finally {
            host.server.failing.remove("/ranking/rating");
        }
    }
}

