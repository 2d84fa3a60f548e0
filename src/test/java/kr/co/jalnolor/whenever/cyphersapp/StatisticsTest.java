/*
 * Robolectric tests of the statistics screen; before each test, home() launches the app through
 * AppHost and waits for MainActivity. One test lists the characters statistics path in
 * host.server.failing and expects a return to the main screen with the 500 error toast. The other
 * checks the loaded pages' order, collection period, totals and bar widths, the pick tab's web
 * link, and that a row opens its character.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.StatisticsActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherStatisticsFragment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatisticsTest {
    private AppHost host;

    /**
     * Takes the page-th CypherStatisticsFragment in the fragment manager's order; get() throws
     * when fewer than page + 1 exist.
     */
    private ListView list(int page) {
        Fragment f = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CypherStatisticsFragment).skip(page).findFirst().get();
        return f.getView().findViewById(R.id.stat_list);
    }

    /** A page's rows as percent values, checking they are ordered, highest first. */
    private float[] page(int index) {
        ListView list = list(index);
        // getChildCount counts only the rows the ListView has laid out, not every item of its
        // adapter.
        float[] values = new float[list.getChildCount()];
        for (int i = 0; i < values.length; i++) {
            String p = ((TextView) list.getChildAt(i).findViewById(R.id.list_statPercent)).getText().toString();
            // Strips the percent sign, so "12.5%" parses as 12.5.
            values[i] = Float.parseFloat(p.replace("%", ""));
            if (i > 0) assertTrue(values[i - 1] >= values[i]);
        }
        return values;
    }

    private void home() throws Exception {
        host = new AppHost();
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.run(1000);
        // Dismisses a dialog shown at start-up, if any, by tapping its 닫기 button.
        if (host.dialog() != null) host.tapText("닫기");
    }

    @Test
    public void serverErrorShowsMessageAndCloses() throws Exception {
        home();
        // The finally removes the path again even when the wait fails, so the path does not stay
        // failing after this test.
        host.server.failing.add("/statistics/characters.php");
        try {
            host.tapText("통계");
            assertTrue(host.waitFor(() -> host.current() instanceof MainActivity, 5000));
        } finally {
            host.server.failing.remove("/statistics/characters.php");
        }
        assertEquals("서버가 요청을 처리할 수 없습니다 (오류코드: 500)", host.toast());
    }

    @Test
    public void menuOpensTabsOrderedWithPeriodAndRowOpensCharacter() throws Exception {
        home();
        host.tapText("통계");
        assertTrue(host.waitForActivity(StatisticsActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.findId("statistics_loadingWrapper").getVisibility() == View.GONE, 5000));
        host.run(300);
        assertEquals("통계", ((TextView) host.findId("nav_title")).getText().toString());

        // The first page must lay out eight rows at the configured screen size.
        assertEquals(8, page(0).length);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // 15 * 86400000L is 15 days in milliseconds, so the expected period runs from 15 days ago
        // to today, both formatted as yyyy-MM-dd.
        String period = String.format("데이터 수집 기간: %s~%s", day.format(new Date(System.currentTimeMillis() - 15 * 86400000L)), day.format(new Date()));
        assertNotNull(host.findText(period));
        float sum = 0;
        for (float v : page(1)) sum += v;
        // The 0.1 tolerance allows for rounding in each row's displayed value.
        assertEquals(100f, sum, 0.1f);
        // a row drawn again in its view, as scrolling does, keeps its bar's length
        ListView first = list(0);
        View bar = first.getChildAt(1).findViewById(R.id.list_statVisualizer);
        int width = bar.getWidth();
        // Rebinds row 1 with its own view as convertView, as ListView does when it recycles a row.
        first.getAdapter().getView(1, first.getChildAt(1), first);
        host.run(300);
        assertEquals(width, bar.getWidth());

        host.tapText("픽률");
        host.run(300);
        // Tapping 픽률 must select the second page, index 1.
        assertEquals(1, ((ViewPager) host.findId("statistics_pager")).getCurrentItem());
        host.tap(host.findId("statistics_toolBox"));
        host.run(200);
        host.tapText("웹에서 보기");
        host.run(200);
        assertEquals("https://stats-site.example/statistics/pick", host.lastExternal().getDataString());

        host.tapText("승률");
        host.run(300);
        View row = list(0).getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.list_statName)).getText().toString();
        host.tap(row);
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        // The character screen's title must match the name read from the tapped row.
        assertEquals(name, ((TextView) host.findId("nav_title")).getText().toString());
    }
}
