/*
 * Checks the homepage info screen reached from home. Its news, tips, events and magazines come
 * from the test server's feed, and each opens the matching site address through an outside intent,
 * both before and after the activity is recreated. A second test makes the news path fail and
 * checks the error dialog's two choices. One opens the site's main page and the other returns
 * without any outside intent. open and openImageOf tap a view, run one step and read the latest
 * outside intent's URL.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.HomePageInfoActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomepageTest {
    /**
     * Base address for the news, board and magazine links; the event link uses another path.
     */
    private static final String SITE = "http://cyphers.nexon.com/cyphers/";
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    private String open(View v) {
        host.tap(v);
        host.step();
        return host.lastExternal().getDataString();
    }

    private String openImageOf(String caption) {
        // The image is found through the caption's parent, so caption and image must share one row
        // layout.
        return open(((View) host.findText(caption).getParent()).findViewById(R.id.it_image));
    }

    @Test
    public void showsEventsNewsTodayAndMagazinesWithTheirLinks() throws Exception {
        home();
        host.tapText("홈페이지 정보");
        assertTrue(host.waitForActivity(HomePageInfoActivity.class, 5000));
        assertTrue(host.waitForText("[업데이트] 밸런스 패치", 5000));
        // The loading cover must be hidden once the first item's text has appeared.
        assertEquals(View.GONE, host.findId("maininfo_loadingWrapper").getVisibility());

        // Four news rows are shown, and one feed entry, checked below, is left out.
        assertEquals(4, ((ListView) host.findId("main_newsList")).getChildCount());
        assertNotNull(host.findText("[공지사항] 정기 점검 안내\n06시~08시"));
        assertNotNull(host.findText("[업데이트] 핫픽스"));
        assertNull(host.findText("지난 점검 결과"));
        assertEquals(SITE + "news/update/2", open(host.findText("[업데이트] 밸런스 패치")));

        assertEquals(SITE + "board/tip/3", open(host.findText("[공략] 아린 공략 (작성자- 새벽별)")));
        assertNotNull(host.findText("[팬아트] 팬아트 모음 (작성자- 하늘정원)"));

        // Page captions give position over total, for example (1/2) for the first of two pages.
        assertNotNull(host.findText("출석 이벤트 (2/2)"));
        assertEquals("http://cyphers.nexon.com/event/summer", openImageOf("여름 이벤트 (1/2)"));
        assertNotNull(host.findText("지난 매거진 (2/2)"));
        assertEquals(SITE + "magazine/5", openImageOf("이달의 매거진 (1/2)"));
        assertTrue(host.current() instanceof HomePageInfoActivity);

        // recreated (as on rotation), the pages come back whole
        host.current().recreate();
        assertTrue(host.waitForText("[업데이트] 밸런스 패치", 5000));
        host.run(500);
        assertEquals("http://cyphers.nexon.com/event/summer", openImageOf("여름 이벤트 (1/2)"));
        assertEquals(SITE + "magazine/5", openImageOf("이달의 매거진 (1/2)"));
    }

    @Test
    public void unreadableFeedOffersToCloseOrOpenTheSite() throws Exception {
        home();
        host.server.failing.add("/news/");
        try {
            host.tapText("홈페이지 정보");
            assertTrue(host.waitForText("데이터를 가져올 수 없습니다", 5000));
            host.tapText("홈페이지로 이동");
            assertTrue(host.waitForActivity(MainActivity.class, 5000));
            assertEquals(SITE + "main", host.lastExternal().getDataString());

            // The outside intent count is saved so the close choice can be shown to add none.
            int left = host.external.size();
            host.tapText("홈페이지 정보");
            assertTrue(host.waitForText("오류정보: ", 5000));
            host.tapText("앱을 종료");
            assertTrue(host.waitForActivity(MainActivity.class, 5000));
            assertEquals(left, host.external.size());
        } finally {
            // Removed in finally so later tests in this class see a working news feed.
            host.server.failing.remove("/news/");
        }
    }
}
