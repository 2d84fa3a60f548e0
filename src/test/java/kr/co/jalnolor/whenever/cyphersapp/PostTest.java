/*
 * Drives the post list and post view screens against the server behind AppHost. The first test
 * opens the list from the home menu and checks its order, its filtering and its date line. It then
 * opens a post, checks its title and HTML body, casts a down vote and then an up vote, and checks
 * both counters and the form posted to the evaluate endpoint. The second test checks that the list
 * falls back to home when the posts path fails, and that the view does the same with no idx extra
 * or with an idx the server has no post for.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PostListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PostViewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostTest {
    /**
     * Set fresh by home() at the start of each test, so the tests share no screen stack.
     */
    private AppHost host;

    private void home() throws Exception {
        host = AppHost.home();
    }

    @Test
    public void listShowsServerOrderWithoutWebPostsAndVoteIsCounted() throws Exception {
        home();
        host.tapText("포스트");
        assertTrue(host.waitForActivity(PostListActivity.class, 5000));
        assertTrue(host.waitForText("[공지] 앱 사용 안내", 5000));
        List<String> texts = host.texts();
        assertEquals("포스트 리스트", texts.get(0));
        // The update post sits above the notice, so the list keeps the server's order rather than
        // sorting its own way.
        assertTrue(texts.indexOf("[업데이트] 추천 아이템 개선") < texts.indexOf("[공지] 앱 사용 안내"));
        // A post meant only for the web must be left out of the app list.
        assertNull(host.findText("웹 전용 글"));
        assertNotNull(host.findText("작성일: 2024-05-27 18:30:00"));

        host.tapText("추천 아이템 개선");
        assertTrue(host.waitForActivity(PostViewActivity.class, 5000));
        assertTrue(host.waitForText("유용해요! (", 5000));
        assertEquals("추천 아이템 개선", ((TextView) host.findId("nav_title")).getText().toString());
        assertEquals(View.GONE, host.findId("loadingView").getVisibility());
        // The body is read from the last data loaded into the WebView through Robolectric's
        // shadow, because nothing is rendered here.
        String html = shadowOf((WebView) host.findId("postBodyWebView")).getLastLoadData().data;
        assertTrue(html, html.contains("<p>티어별 추천 아이템을 보여줍니다.</p>"));

        // Traced counts: after the down vote, the down count is 2 and the up count is 1. After the
        // later up vote, the up count is 2 and the down count is back to 1, so the second vote
        // moves the user's vote rather than adding one.
        host.tapText("별로에요");
        assertTrue(host.toast().startsWith("비추천 되었습니다"));
        assertTrue(host.waitForText("별로에요... (2)", 5000));
        assertNotNull(host.findText("유용해요! (1)"));
        // The last form posted for the down vote names post 2 with evaluate set to 0.
        List<Map<String, String>> votes = host.server.posted("/posts/evaluate.php");
        assertEquals("2", votes.get(votes.size() - 1).get("ref_postId"));
        assertEquals("0", votes.get(votes.size() - 1).get("evaluate"));

        host.tapText("유용해요");
        assertTrue(host.waitForText("유용해요! (2)", 5000));
        assertNotNull(host.findText("별로에요... (1)"));
    }

    @Test
    public void listAndViewCloseOnServerErrorOrWithoutId() throws Exception {
        home();
        // Paths starting with this prefix fail; the finally block removes it so the steps after it
        // get real responses.
        host.server.failing.add("/posts/");
        try {
            host.tapText("포스트");
            assertTrue(host.waitFor(() -> "포스트 리스트를 불러올 수 없습니다".equals(host.toast()), 5000));
            // One step lets the finishing list activity go, so home becomes current.
            host.step();
            assertTrue(host.current() instanceof MainActivity);
        } finally {
            host.server.failing.remove("/posts/");
        }

        // With no idx extra, the view closes at once, with no toast to wait for.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PostViewActivity.class);
        host.start(i);
        host.step();
        assertTrue(host.current() instanceof MainActivity);

        // A copy of the same intent, now carrying an idx the server does not know.
        host.start(new Intent(i).putExtra("idx", "99"));
        assertTrue(host.waitForActivity(MainActivity.class, 5000));
        assertEquals("포스트를 불러올 수 없습니다", host.toast());
    }
}
