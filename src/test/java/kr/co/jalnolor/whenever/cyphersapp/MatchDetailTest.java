package kr.co.jalnolor.whenever.cyphersapp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import kr.co.jalnolor.whenever.cyphersapp.R;

import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MainActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDetailTest {
    private AppHost host;

    @Test
    public void explore() throws Exception {
        host = new AppHost();
        host.launch();
        assertTrue(host.waitForActivity(MainActivity.class, 20000));
        host.run(1000);
        if (host.dialog() != null) host.tapText("닫기");
        ((TextView) host.findId("dSearch_inputNickname")).setText("새벽별");
        host.tap(host.findId("dSearch_search"));
        assertTrue(host.waitForActivity(PlayerLogActivity.class, 5000));
        host.run(3000);
        if (host.dialog() != null) System.out.println("DIALOG " + host.texts());
        RecyclerView list = (RecyclerView) host.findId("pLog_logList");
        System.out.println("LIST " + list.getChildCount());
        host.tap(list.getChildAt(1));
        assertTrue(host.waitForActivity(MatchLogActivity.class, 5000));
        host.run(3000);
        System.out.println("TOAST " + host.toast());
        System.out.println("TEXTS " + host.texts());
        RecyclerView winners = (RecyclerView) host.findId("gameDetail_winners");
        View row = winners.getChildAt(0);
        RecyclerView items = row.findViewById(R.id.ploglist_aboveItemList);
        host.tap(items.getChildAt(0));
        host.run(1500);
        System.out.println("ITEM " + host.texts()+" toast "+host.toast());
        host.shot(new File("/tmp/j10b/d2.png"));
        host.dialog().dismiss();
        RecyclerView attrs = row.findViewById(R.id.ploglist_positionAttrs);
        host.tap(attrs.getChildAt(1));
        host.run(1500);
        System.out.println("ATTR " + host.texts()+" toast "+host.toast());
        host.dialog().dismiss();
        host.tap(attrs.getChildAt(0));
        host.run(1500);
        System.out.println("POS " + host.texts()+" toast "+host.toast());
        host.dialog().dismiss();
        host.tap(host.findId("gameDetail_toolBox"));
        host.run(300);
        System.out.println("MENU " + host.texts());
        host.tapText("태그별 의미");
        host.run(1000);
        System.out.println("TAGS " + host.texts());
        host.dialog().dismiss();
        host.tap(host.findId("gameDetail_toolBox"));
        host.run(300);
        host.tapText("히트맵");
        host.run(500);
        System.out.println("EXT " + host.external);
        host.tapText("이 경기 보관하기");
        host.run(1000);
        System.out.println("SAVE " + host.texts());
        host.shot(new File("/tmp/j10b/d3.png"));

    }
}
