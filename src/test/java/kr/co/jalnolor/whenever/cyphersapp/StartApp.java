/*
 * Runs the app under Robolectric as a scripted session. It launches, waits past the splash, and
 * then performs each step from the steps property. After every step it lets 1.5 seconds of app
 * time run and reports. report numbers the screenshots and prints the current activity, any new
 * toast, the dialog class, visible texts and intents that leave the app. It then clears the
 * external list so each intent is printed once. perform splits each step into a command and an
 * argument, and unknown commands throw.
 */
package kr.co.jalnolor.whenever.cyphersapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import kr.co.jalnolor.whenever.cyphersapp.service.MyFirebaseMessagingService;

/**
 * The start command: runs the app as a user meets it, with Robolectric as the host (see README).
 * -Dsteps="tap:TEXT;tapid:ID;tapin:ID=N;longtap:TEXT;longin:ID=N;type:ID=TEXT;enter:ID;back;wait:ACTIVITY-OR-TEXT;
 * push:TEXT;pick:FILE;shot"
 * -Dshots=FOLDER (default target/screens). Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private AppHost host;
    private File shots;
    /**
     * Screenshot counter, used for the file names.
     */
    private int n;
    /**
     * The last toast printed, so a toast still showing is not printed again after later steps.
     */
    private String lastToast;

    @Test
    public void run() throws Exception {
        shots = new File(System.getProperty("shots", "target/screens"));
        host = new AppHost();
        host.launch();
        report("start");
        // The result is ignored: a slow start still goes on to the steps after 20 seconds.
        host.waitFor(() -> !host.current().getClass().getSimpleName().equals("SplashActivity"), 20000);
        host.run(1500);
        report("launched");
        String steps = System.getProperty("steps", "");
        // An empty property splits into one empty string, which the trim check skips.
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            perform(step.trim());
            host.run(1500);
            report(step.trim());
        }
    }

    private void perform(String step) {
        // The step is split at its first colon, so "type:search=a:b" gives command type and
        // argument "search=a:b". A step with no colon is all command, with an empty argument.
        String cmd = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (cmd) {
            case "tap": host.tapText(arg); break;
            case "longtap": host.longPress(host.findText(arg)); break;
            case "tapid": host.tap(clickable(host.findId(arg))); break;
            case "tapin": host.tap(child(arg)); break;
            case "longin": host.longPress(child(arg)); break;
            // The id ends at the first '=', so the typed text may itself contain '='.
            case "type": ((TextView) host.findId(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
            // Simulates the keyboard's search key on the field.
            case "enter": ((TextView) host.findId(arg)).onEditorAction(EditorInfo.IME_ACTION_SEARCH); break;
            case "back":
                // Back goes to the showing dialog first, as a real back press would.
                if (host.dialog() != null) host.dialog().onBackPressed();
                else host.current().onBackPressed();
                break;
            case "pick": host.pick(new File(arg)); break;
            case "wait":
                // Accepts either an activity's simple name or visible text. On timeout it only
                // prints a warning and the script goes on.
                if (!host.waitFor(() -> host.current().getClass().getSimpleName().equals(arg) || host.findText(arg) != null, 20000))
                    System.out.println("!! not shown in time: " + arg);
                break;
            case "push": {
                Bundle b = new Bundle();
                // Builds a notification message bundle for all users, sent to the messaging
                // service directly.
                b.putString("gcm.n.e", "1");
                b.putString("gcm.n.body", arg);
                b.putString("from", "/topics/all");
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
                break;
            }
            // Does nothing itself, because every step is already followed by a screenshot.
            case "shot": break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The Nth child (from 0) of the view with the id, from "ID=N". */
    private View child(String arg) {
        ViewGroup parent = (ViewGroup) host.findId(arg.substring(0, arg.indexOf('=')));
        // For "list=2" this returns child index 2. A non-numeric index throws
        // NumberFormatException, and an index past the end gives null.
        return parent.getChildAt(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
    }

    /** A view that hands its clicks to a child (a ripple layout) is tapped on that child, as a finger on it would. */
    private static View clickable(View v) {
        // Looks only one level down, at direct children; if none is clickable, the view itself is
        // tapped.
        if (v.isClickable() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (((ViewGroup) v).getChildAt(i).isClickable()) return ((ViewGroup) v).getChildAt(i);
        return v;
    }

    private void report(String step) throws Exception {
        // File names are 00.png, 01.png and so on; from 100 they take three digits.
        File file = new File(shots, String.format("%02d.png", n++));
        System.out.println("== " + step + " -> " + host.current().getClass().getName() + "  [" + file + "]");
        if (host.toast() != null && !host.toast().equals(lastToast)) System.out.println("   toast: " + (lastToast = host.toast()));
        Dialog d = host.dialog();
        if (d != null) System.out.println("   dialog: " + d.getClass().getSimpleName());
        for (String t : host.texts()) System.out.println("   | " + t.replace('\n', ' '));
        for (android.content.Intent i : host.external) System.out.println("   leaves the app: " + i);
        host.external.clear();
        host.shot(file);
    }
}
