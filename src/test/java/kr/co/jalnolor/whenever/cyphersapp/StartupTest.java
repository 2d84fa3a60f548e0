/*
 * Covers start-up and the home screen. It tests the splash load and its advert wait, the
 * server-down and error dialogs with error logging, remote config driving update prompts and
 * maintenance, and notice blocking. It also tests push messages, the share chooser, own advert
 * versus banner, and the ad-remover flag. Config is changed in the server's shared JsonObject
 * while holding the server's lock. setUp keeps a deep copy of that config, and tearDown writes
 * every saved key back, clears failing paths and resets the ad-remover flag, so settings do not
 * leak into later tests. STORE and prefs() are also used by SettingsTest.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MyAdvertise;
import kr.co.jalnolor.whenever.cyphersapp.service.MyFirebaseMessagingService;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.LabActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SettingsActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SplashActivity;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;
import stubs.server.StubServer;

/** Start-up, the home screen and what the remote config does to it, push messages, sharing, adverts, the lab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp";
    private AppHost host;
    private JsonObject savedConfig;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // A deep copy, so the later add calls on the live config leave the saved values unchanged.
        savedConfig = host.server.config().deepCopy();
        prefs().setAdRemoverPurchased(false);
        prefs().setNewBlockNotificationId("n3");
    }

    @After
    public void tearDown() {
        host.server.failing.clear();
        // The same lock config() takes when it changes keys.
        synchronized (host.server) {
            savedConfig.keySet().forEach(k -> host.server.config().add(k, savedConfig.get(k)));
        }
        prefs().setAdRemoverPurchased(false);
    }

    static SharedPreferenceUtils prefs() {
        return SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Gson turns the value into a JSON tree, so 125, false and "n4" are stored as a number, a
     * boolean and a string.
     */
    private void config(String key, Object value) {
        synchronized (host.server) {
            host.server.config().add(key, new Gson().toJsonTree(value));
        }
    }

    private void home() {
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
    }

    @Test
    public void splashLoadsThenWaitsForAdvertAndOpensHome() {
        // Clearing the static advert and character holders makes the splash load both again.
        MyAdvertise.setMyAdvertise(null);
        Characters.holder = null;
        assertTrue(host.launch() instanceof SplashActivity);
        assertTrue(host.waitForText("광고 로딩 중 입니다", 20000));
        long shown = System.currentTimeMillis();
        // The toast reports that setting up the purchase-check service failed.
        assertTrue(host.toast().startsWith("광고 제거 상품 결제 확인 서비스를 설정하는데 실패했습니다"));
        // the own advert must come from the start-up load: the server stops serving it now
        host.server.failing.add("/advertise/");
        // The character list was loaded by the splash.
        assertNotNull(Characters.holder.find("아린"));
        assertTrue(host.waitForActivity(MainActivity.class, 10000));
        // At least 2.5 seconds pass between the advert-loading text and home.
        assertTrue(System.currentTimeMillis() - shown >= 2500);
        // The splash has finished, leaving home alone on the stack.
        assertEquals(1, host.stack.size());
        assertFalse(prefs().isAdRemoverPurchased());
        assertTrue(host.waitFor(() -> host.findId("ad_myAd").getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void serverDownOffersRestart() throws Exception {
        // The server is down for the launch. The finally block starts it again before the restart
        // tap, so the relaunch can reach it.
        StubServer.stop();
        try {
            host.launch();
            assertTrue(host.waitForText("서버와 통신할 수 없습니다", 20000));
            // Back does not dismiss the dialog: after a step it is still showing.
            host.dialog().onBackPressed();
            host.step();
            assertNotNull(host.dialog());
        } finally {
            StubServer.start();
        }
        host.tapText("재시작");
        host.step();
        assertTrue(host.current() instanceof SplashActivity);
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
    }

    @Test
    public void errorStatusIsLoggedAndExitCloses() {
        // Number of logs before the launch; the new log is read at this index.
        int logs = host.server.posted("/logs.php").size();
        host.server.failing.add("/characters");
        host.launch();
        assertTrue(host.waitForText("오류코드: 500", 20000));
        assertTrue(host.waitFor(() -> host.server.posted("/logs.php").size() > logs, 5000));
        Map<String, String> log = host.server.posted("/logs.php").get(logs);
        assertEquals("Fail to load InitialData", log.get("title"));
        assertEquals("오류코드: 500", log.get("description"));
        host.tapText("종료");
        // Exit closes the app, leaving no current activity.
        assertTrue(host.waitFor(() -> host.current() == null, 5000));
    }

    @Test
    public void homeFollowsRemoteConfig() {
        home();
        assertTrue(host.waitForText("포스트", 10000));
        assertNull(host.findText("새로운 업데이트가 있습니다"));
        // The lab entry appears only when the build's debug flag is set.
        assertEquals(BuildConfig.DEBUG_MODE, host.findText("연구실") != null);

        // A latest version the app counts as newer shows the optional update banner. These config
        // changes add up within the test, so later launches still carry it.
        config("app_latestVersion", 125);
        home();
        assertTrue(host.waitForText("새로운 업데이트가 있습니다", 5000));
        host.tapText("새로운 업데이트가 있습니다");
        host.step();
        assertEquals(STORE, last().getDataString());

        // A minimum version the app counts as newer shows the forced update dialog.
        config("app_minVersion", 125);
        home();
        assertTrue(host.waitForText("업데이트를 해야만 앱을 사용할 수 있습니다", 5000));
        host.tapText("업데이트");
        host.step();
        assertEquals(STORE, last().getDataString());

        // Marking the service unavailable shows the maintenance dialog, and closing it ends the
        // app.
        config("app_avaliable", false);
        home();
        assertTrue(host.waitForText("현재 서비스가 점검 중 입니다", 5000));
        host.tapText("닫기");
        assertTrue(host.waitFor(() -> host.current() == null, 5000));

        // LabActivity can still be started directly.
        host.start(new Intent(RuntimeEnvironment.getApplication(), LabActivity.class));
        assertTrue(host.current() instanceof LabActivity);
    }

    @Test
    public void noticeCanBeBlockedUntilItChanges() {
        prefs().setNewBlockNotificationId("");
        home();
        assertTrue(host.waitForText("점검 일정은 없습니다", 5000));
        // Blocking the notice stores its id, so a later launch shows nothing until noticeId
        // changes to n4.
        host.tapText("다시보지 않음");
        host.step();
        assertEquals("공지사항이 변하기 전까지 표시되지 않습니다", host.toast());
        assertNull(host.dialog());

        home();
        host.run(1000);
        assertNull(host.dialog());

        config("noticeId", "n4");
        home();
        assertTrue(host.waitForText("점검 일정은 없습니다", 5000));
    }

    @Test
    public void pushMessageShowsOnHomeUnlessForOtherVersion() {
        home();
        push("서버 점검 안내", null);
        assertTrue(host.waitForText("서버 점검 안내", 3000));
        host.tapText("닫기");
        host.step();
        assertNull(host.dialog());
        // A push with version code 57 targets another version, so no dialog appears.
        push("구버전 안내", "57");
        host.run(500);
        assertNull(host.dialog());
    }

    /**
     * Builds a notification bundle like the one the messaging service receives. versionCode is
     * added only when given.
     */
    private void push(String body, String versionCode) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.body", body);
        b.putString("from", "/topics/all");
        if (versionCode != null) b.putString("versionCode", versionCode);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
    }

    @Test
    public void shareButtonsOpenChooserWithStoreLink() {
        home();
        host.tap(host.findId("main_share"));
        host.step();
        assertShared();
        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        host.tap(host.findId("nav_share"));
        host.step();
        assertShared();
    }

    /**
     * Expects a chooser wrapping an ACTION_SEND whose text starts with the store link.
     */
    private void assertShared() {
        Intent chooser = last();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(STORE));
    }

    /**
     * The last intent that left the app; the test fails if none was recorded.
     */
    private Intent last() {
        List<Intent> out = host.external;
        assertFalse(out.isEmpty());
        return out.get(out.size() - 1);
    }

    @Test
    public void menuShowsOwnAdvertElseBanner() {
        MyAdvertise.setMyAdvertise(null);
        // The count before launch, so skip(clicks) looks only at posts made in this test.
        int clicks = host.server.posted("/advertise/statistics.php").size();
        home();
        ImageView ad = (ImageView) host.findId("ad_myAd");
        assertTrue(host.waitFor(() -> ad.getVisibility() == View.VISIBLE && ad.getDrawable() != null, 10000));
        assertEquals(View.GONE, host.findId("ad_googleAd").getVisibility());
        host.tap(ad);
        host.step();
        // Tapping the advert opens its link and posts a click statistic for advert 7.
        assertEquals("https://ads.example/summer", last().getDataString());
        assertTrue(host.waitFor(() -> host.server.posted("/advertise/statistics.php").stream().skip(clicks)
                .anyMatch(p -> p.get("id").equals("7") && p.get("type").equals("click")), 5000));

        // With the advert path failing, home shows the banner instead, and the character screen's
        // ad slot is visible but its first child's text is empty.
        MyAdvertise.setMyAdvertise(null);
        host.server.failing.add("/advertise/");
        home();
        assertTrue(host.waitFor(() -> host.findId("ad_googleAd").getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, host.findId("ad_myAd").getVisibility());
        ViewGroup slot = characterAdSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("", ((TextView) slot.getChildAt(0)).getText().toString());
    }

    /**
     * Opens the first character from the list and returns its first ad slot.
     */
    private ViewGroup characterAdSlot() {
        host.tapText("캐릭터 정보");
        assertTrue(host.waitForActivity(CypherListActivity.class, 5000));
        ViewGroup list = (ViewGroup) host.findId("cypherList_wrapper");
        assertTrue(host.waitFor(() -> list.getChildCount() > 0, 5000));
        host.tap(list.getChildAt(0));
        assertTrue(host.waitForActivity(CypherActivity.class, 5000));
        host.run(1000);
        return (ViewGroup) host.findId("charInfo_ad1");
    }

    @Test
    public void adRemoverFlagSkipsEveryAdvert() {
        prefs().setAdRemoverPurchased(true);
        MyAdvertise.setMyAdvertise(null);
        int logged = host.server.posted("/advertise/statistics.php").size();
        // An array, so the lambda can set it. The |= records whether the loading text was seen at
        // any poll.
        boolean[] waited = {false};
        host.launch();
        assertTrue(host.waitFor(() -> {
            waited[0] |= host.findText("광고 로딩 중 입니다") != null;
            return host.current() instanceof MainActivity;
        }, 20000));
        assertFalse(waited[0]);
        assertTrue(host.waitForText("포스트", 10000));
        host.run(1000);
        // With the flag set, no advert statistics are posted and every ad view stays GONE.
        assertEquals(logged, host.server.posted("/advertise/statistics.php").size());
        assertEquals(View.GONE, host.findId("ad_myAd").getVisibility());
        assertEquals(View.GONE, host.findId("ad_googleAd").getVisibility());
        assertEquals(View.GONE, characterAdSlot().getVisibility());
    }
}
