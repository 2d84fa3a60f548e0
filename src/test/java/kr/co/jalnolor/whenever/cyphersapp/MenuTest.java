/*
 * Covers the home screen's menu: the position-attribute list with its five categories, detail
 * dialog and help, and that list closing when its server request fails. It also checks the web
 * entries, each of which hands an external intent instead of opening a screen. The update entry
 * must appear only once the server's config reports a higher version than the installed one.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PositionAttributeListActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    /**
     * Returns the data of the last external intent, so the entry must hand its intent within one
     * frame.
     */
    private String openWeb(String entry) {
        host.tapText(entry);
        host.step();
        return host.lastExternal().getDataString();
    }

    /**
     * Reads the name view of each child in order, giving the on-screen order of one category list.
     */
    private List<String> names(String list) {
        List<String> res = new ArrayList<>();
        ViewGroup g = (ViewGroup) host.findId(list);
        for (int i = 0; i < g.getChildCount(); i++)
            res.add(((TextView) g.getChildAt(i).findViewById(R.id.listAttr_name)).getText().toString());
        return res;
    }

    @Test
    public void positionAttributesInFiveCategoriesWithDetailAndHelp() throws Exception {
        home();
        host.tapText("포지션 특성 정보");
        assertTrue(host.waitForActivity(PositionAttributeListActivity.class, 5000));
        // Waits for a supporter-list name so every list is filled before any is read.
        assertTrue(host.waitForText("관찰", 5000));
        assertEquals(Arrays.asList("강인함", "재빠름", "집중"), names("pAttr_list_all"));
        assertEquals(Arrays.asList("추격", "연격", "처형"), names("pAttr_list_assassin"));
        assertEquals(Arrays.asList("명사수", "속사", "저격"), names("pAttr_list_ad"));
        assertEquals(Arrays.asList("철갑", "버팀", "수호"), names("pAttr_list_tanker"));
        assertEquals(Arrays.asList("관찰", "응원", "구원"), names("pAttr_list_supporter"));

        host.tapText("저격");
        // The dialog title puts the bracketed category and the name on two lines.
        assertTrue(host.waitFor(() -> host.dialog() != null && host.findText("(원거리딜러)\n저격") != null, 5000));
        assertNotNull(host.findText("첫 공격의 피해 증가"));
        host.tapText("닫기");
        host.step();
        host.tap(host.findId("pAttr_toolBox"));
        host.step();
        host.tapText("특성 도움말");
        host.step();
        assertNotNull(host.findText("2레벨에는 공용 특성만 사용할 수 있습니다"));
    }

    @Test
    public void positionListClosesOnServerError() throws Exception {
        home();
        // The server fails this request while the path is listed, and the finally block clears it
        // so later steps see a working server.
        host.server.failing.add("/positions");
        try {
            host.tapText("포지션 특성 정보");
            assertTrue(host.waitFor(() -> host.toast().startsWith("데이터를 로드할 수 없습니다"), 5000));
            // One more frame lets the list screen close and return home.
            host.step();
            assertTrue(host.current() instanceof MainActivity);
        } finally {
            host.server.failing.remove("/positions");
        }
    }

    @Test
    public void webEntriesGoToBrowserAndUpdateOnlyWhenNewer() throws Exception {
        home();
        // Before any config change the installed version counts as current, so no update entry
        // shows.
        assertNull(host.findText("새로운 업데이트가 있습니다"));
        assertEquals("https://cpsp.kr", openWeb("사이퍼즈 서포터 웹 버전"));
        assertEquals("http://cyphers.nexon.com/cyphers/article/tip", openWeb("공략게시판"));
        assertEquals("http://cyphers.nexon.com/cyphers/article/free", openWeb("자유게시판"));
        assertEquals("http://cyphers.nexon.com/cyphers/article/market", openWeb("거래게시판"));
        assertTrue(host.current() instanceof MainActivity);

        // Raising the latest version by one and relaunching makes home offer the update. The value
        // is put back even if the launch fails.
        host.server.config().addProperty("app_latestVersion", 125);
        try {
            home();
        } finally {
            host.server.config().addProperty("app_latestVersion", 124);
        }
        assertNotNull(host.findText("현재 v4.0.0 (124)"));
        assertEquals("https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp", openWeb("새로운 업데이트가 있습니다"));
    }
}
