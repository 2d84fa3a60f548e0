package kr.co.jalnolor.whenever.cyphersapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import stubs.server.StubServer;

/**
 * Plays the part of the Android host under Robolectric: starts the stand-in server, creates what the system would
 * (Firebase's init provider), launches the manifest's launcher activity, runs the main looper and starts each activity
 * the app asks for. Used by the start command (StartApp) and by the tests.
 */
public class AppHost {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that leave the app (browser, share chooser, gallery ...), in order. */
    public final List<Intent> external = new ArrayList<>();

    public final StubServer server;
    /** The image that answers the app's gallery picks; null while the user has picked none. */
    private String picked;

    public AppHost() throws Exception {
        server = StubServer.start();
        // ButterKnife re-enables clicks through a main-looper task that Robolectric drops between tests
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Starts the app and waits for the home screen, closing the notice dialog that it shows first. */
    public static AppHost home() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        if (!host.waitForActivity(MainActivity.class, 20000)) throw new AssertionError("the home screen did not open");
        host.run(1000);
        if (host.dialog() != null) host.tapText("닫기");
        return host;
    }

    public Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            return current();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gallery's side: answers the picked photo's file path. */
    public static class Gallery extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** From now on the storage permissions count as granted (the user's answer) and each gallery pick gets this image. */
    public void pick(File image) {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picked = Gallery.path = image.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
    }

    /** The latest intent that left the app. */
    public Intent lastExternal() {
        return external.get(external.size() - 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** One round: runs due main-looper work (advancing the clock a little) and follows started or finished activities. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            if (c != null && c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) start(next);
            else external.add(next);
            if (picked != null && Intent.ACTION_PICK.equals(next.getAction()))
                shadowOf(current()).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/1")));
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            settle(current().getWindow().getDecorView());
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets loads in flight land before a screen goes, as a user's slower back press would (at most 2 s). */
    private static void settle(View screen) {
        long end = System.currentTimeMillis() + 2000;
        while (loading(screen) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean loading(View v) {
        if (v instanceof ProgressBar) return v.isShown();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (loading(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Runs the app until the condition holds; false after the timeout. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    public void run(long ms) {
        waitFor(() -> false, ms);
    }

    public boolean waitForActivity(Class<?> cls, long timeoutMs) {
        return waitFor(() -> cls.isInstance(current()), timeoutMs);
    }

    public boolean waitForText(String text, long timeoutMs) {
        return waitFor(() -> findText(text) != null, timeoutMs);
    }

    /** The dialog on top of the current activity, if one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown view whose text equals the given text (or, failing that, contains it). */
    public View findText(String text) {
        List<TextView> all = new ArrayList<>();
        collect(root(), all);
        for (TextView v : all) if (v.getText().toString().equals(text)) return v;
        for (TextView v : all) if (v.getText().toString().contains(text)) return v;
        return null;
    }

    public View findId(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id == 0 ? null : root().findViewById(id);
    }

    public List<String> texts() {
        List<TextView> all = new ArrayList<>();
        collect(root(), all);
        List<String> out = new ArrayList<>();
        for (TextView v : all) if (v.getText().length() > 0) out.add(v.getText().toString());
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Taps the view as a finger would: the nearest clickable ancestor, or the row of a list. */
    public void tap(View v) {
        touch(v, false);
    }

    public void longPress(View v) {
        touch(v, true);
    }

    private void touch(View v, boolean longPress) {
        for (View cur = v; cur != null; cur = cur.getParent() instanceof View ? (View) cur.getParent() : null) {
            if (cur.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) cur.getParent();
                int pos = list.getPositionForView(cur);
                if (longPress && list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, cur, pos, list.getItemIdAtPosition(pos));
                    return;
                }
                if (!longPress && list.getOnItemClickListener() != null) {
                    list.performItemClick(cur, pos, list.getItemIdAtPosition(pos));
                    return;
                }
            }
            if (longPress ? cur.isLongClickable() : cur.isClickable()) {
                // a long press the view leaves unconsumed ends, as the finger lifts, in a click
                if (longPress && !cur.performLongClick() && cur.isClickable()) cur.performClick();
                else if (!longPress) cur.performClick();
                return;
            }
        }
        throw new IllegalStateException("nothing to tap at " + v);
    }

    public void tapText(String text) {
        View v = findText(text);
        if (v == null) throw new IllegalStateException("no view shows '" + text + "'");
        tap(v);
    }

    public void shot(File file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
