/*
 * Drives the inquiry screen end to end. Setup starts the app, opens settings and taps the inquiry
 * entry. Each test then types into fields, submits, and reads the toast, the form the test server
 * kept, or the activity now in front. The server's failing and dropping path sets are shared
 * state: tests fill them to force a 500 reply or a lost connection, and tearDown empties both. The
 * type and submit helpers always tap before stepping, so the toast they read belongs to the last
 * submit.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.BugReportActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SettingsActivity;

/** The inquiry screen reached from a title bar: checks, the attached photo, sending, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BugReportTest {
    /**
     * Built again for each test in setUp. It holds the running app, the test server and the record
     * of intents sent outside the app.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartupTest.prefs().setNewBlockNotificationId("n3");
        host.launch();
        // The first launch gets a 20 second wait; later screen changes get 5 seconds.
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.tap(host.findId("main_setting"));
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        host.tap(host.findId("nav_bugReport"));
        // One step lets the started activity come to the front, because the instanceof check below
        // runs at once without polling.
        host.step();
        assertTrue(host.current() instanceof BugReportActivity);
    }

    @After
    public void tearDown() {
        // Clearing both sets after each test keeps one test's injected faults out of the next,
        // even when a test stops midway.
        host.server.failing.clear();
        host.server.dropping.clear();
    }

    /**
     * Sets the text on the view directly instead of sending key events, so text watchers still
     * fire but no keyboard is used.
     */
    private void type(String id, String text) {
        ((TextView) host.findId(id)).setText(text);
    }

    /**
     * Returns the newest toast after a single step. For replies that arrive later, callers poll
     * host.toast() with waitFor instead.
     */
    private String submit() {
        host.tap(host.findId("bugReport_submit"));
        host.step();
        return host.toast();
    }

    @Test
    public void refusesBadInputThenSendsAndCloses() {
        // The screen was opened with the settings screen's name as the "ref" extra, and the same
        // value is expected back in the posted form.
        assertEquals("설정", host.current().getIntent().getStringExtra("ref"));
        // Four characters is one short of the five-character minimum, so the length check rejects
        // the form before the email is looked at.
        type("bugReport_input", "abcd");
        assertEquals("문의 내용은 5자 이상으로 입력해주세요", submit());
        type("bugReport_input", "검색이 멈춥니다");
        // "user@" has no domain part, so the email format check fails even though the content now
        // passes.
        type("bugReport_email", "user@");
        assertEquals("입력하신 이메일은 형식에 맞지 않습니다", submit());

        type("bugReport_email", "user@example.com");
        // With the endpoint failing, the screen is expected to stay open and show the status code
        // in a toast.
        host.server.failing.add("/reports.php");
        submit();
        // Polled because the reply arrives asynchronously; the toast read inside submit comes too
        // early here.
        assertTrue(host.waitFor(() -> "Error: 500".equals(host.toast()), 5000));
        assertTrue(host.current() instanceof BugReportActivity);
        host.server.failing.clear();

        // a network failure is told and the screen stays usable
        host.server.dropping.add("/reports.php");
        submit();
        // Only a toast different from the earlier 500 message is required, because the wording for
        // a dropped connection is not fixed here.
        assertTrue(host.waitFor(() -> !"Error: 500".equals(host.toast()), 10000));
        // The progress dialog must be gone after a failure too, or it would block the screen.
        assertNull("no spinner left", host.dialog());
        assertTrue(host.current() instanceof BugReportActivity);
        host.server.dropping.clear();

        // the release build writes no request, and so no address, to the log
        List<String> logged = new ArrayList<>();
        // Collects every record logged under the HTTP client's logger name during the successful
        // submit, so the address can be searched for afterwards.
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler);
        try {
            submit();
            assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        } finally {
            // Removed in finally so the handler never stays on the global logger if the wait
            // throws.
            Logger.getLogger("okhttp3.OkHttpClient").removeHandler(handler);
        }
        // The whole list is the failure message, so a leak shows which record held the address.
        // Null messages are skipped.
        assertFalse(logged.toString(), logged.stream().anyMatch(m -> m != null && m.contains("example.com")));
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        assertEquals("해당 내용 접수가 완료되었습니다", host.toast());
        // The last posted form is the successful one; the earlier failed and dropped attempts may
        // also be recorded.
        List<Map<String, String>> kept = host.server.posted("/reports.php");
        Map<String, String> report = kept.get(kept.size() - 1);
        assertEquals("user@example.com", report.get("email"));
        assertEquals("검색이 멈춥니다", report.get("content"));
        assertEquals("설정", report.get("ref"));
        // No photo was attached, so img is expected as an empty string rather than missing.
        assertEquals("", report.get("img"));
    }

    @Test
    public void attachesPickedPhotoWhichCanBeRemoved() throws Exception {
        // Kept so its files directory can hold the test image.
        Activity a = host.current();
        host.tap(host.findId("bugReport_attacher"));
        host.step();
        // The first tap on the attacher sends no pick intent at all; this checks every outside
        // intent so far, not just the last one.
        assertTrue(host.external.stream().noneMatch(i -> Intent.ACTION_PICK.equals(i.getAction())));

        File photo = new File(a.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 ARGB bitmap written as PNG at quality 100 gives a real image file to
            // serve as the picker's result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file to the host as the picker's answer. Each later pick() call then expects a
        // pick intent.
        host.pick(photo);
        ImageView attached = (ImageView) host.findId("bugReport_attached");

        pick();
        assertNotNull(attached.getDrawable());
        // Tapping the attached preview asks for confirmation, and answering yes clears the
        // drawable.
        host.tap(attached);
        host.step();
        host.tapText("예");
        host.step();
        assertNull(attached.getDrawable());

        // Picking again after the removal attaches a photo once more, so the form sent below must
        // carry a non-empty img.
        pick();
        type("bugReport_input", "사진을 첨부합니다");
        submit();
        assertTrue(host.waitForActivity(SettingsActivity.class, 5000));
        List<Map<String, String>> kept = host.server.posted("/reports.php");
        assertFalse(kept.get(kept.size() - 1).get("img").isEmpty());
    }

    /**
     * Taps the attacher and requires that the latest outside intent is a pick.
     */
    private void pick() {
        host.tap(host.findId("bugReport_attacher"));
        host.step();
        assertEquals(Intent.ACTION_PICK, host.lastExternal().getAction());
    }

    @Test
    public void backAsksOnlyWhenSomethingWasTyped() {
        type("bugReport_input", "쓰다 만 글");
        // onBackPressed is called directly. With text typed, the screen stays and asks before
        // leaving.
        host.current().onBackPressed();
        host.step();
        assertTrue(host.current() instanceof BugReportActivity);
        host.tapText("예");
        assertTrue(host.waitForActivity(SettingsActivity.class, 3000));

        // Opened again from settings, the fields start empty, so back leaves without any question.
        host.tap(host.findId("nav_bugReport"));
        host.step();
        host.current().onBackPressed();
        assertTrue(host.waitForActivity(SettingsActivity.class, 3000));
    }
}
