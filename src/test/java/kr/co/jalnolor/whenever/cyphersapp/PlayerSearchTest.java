package kr.co.jalnolor.whenever.cyphersapp;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerSearchTest {
    private AppHost host;

    private void home() throws Exception {
        host = new AppHost();
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.run(1000);
        if (host.dialog() != null) host.tapText("닫기");
    }

    private void search(String nick) {
        ((TextView) host.findId("dSearch_inputNickname")).setText(nick);
        host.tap(host.findId("dSearch_search"));
    }

    @Test
    public void explore() throws Exception {
        home();
        search("");
        host.run(300);
        System.out.println("TOAST " + host.toast());
        search("새벽별");
        assertTrue(host.waitForText("72급", 10000));
        host.current().onBackPressed();
        host.run(500);
        System.out.println("ACT " + host.current() + " " + host.texts());
        host.longPress(host.findText("새벽별"));
        host.run(500);
        System.out.println("DLG " + host.texts());
        host.tapText("고정");
        host.run(500);
        for (String n : new String[]{"a1", "a2", "a3", "a4", "a5", "a6", "a7"}) { search(n); host.run(300); host.waitForActivity(MainActivity.class, 10000); }
        System.out.println("ACT " + host.current() + " toast " + host.toast() + " " + host.texts());
        host.shot(new File("/tmp/j10a/s1.png"));
    }
}
