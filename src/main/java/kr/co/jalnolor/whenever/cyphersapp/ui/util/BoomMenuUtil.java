package kr.co.jalnolor.whenever.cyphersapp.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

/**
 * Builds the entries of a screen's menu button.
 */
public class BoomMenuUtil {
    private BoomMenuUtil() {}

    public static class BoomMenu {
        public final String text;
        public final Runnable onClick;
        public final Drawable icon;
        public final int color;

        public BoomMenu(String text, Runnable onClick, Drawable icon, int color) {
            this.text = text;
            this.onClick = onClick;
            this.icon = icon;
            this.color = color;
        }
    }

    /**
     * The entries every menu starts with: open url in the browser and share it under title. The
     * list may be extended by the caller.
     */
    public static List<BoomMenu> getBuiltinMenu(Context context, String url, String title) {
        List<BoomMenu> menus = new ArrayList<>();
        menus.add(new BoomMenu("웹에서 보기", () -> Common.openInternet(url, context),
                context.getResources().getDrawable(android.R.drawable.ic_menu_view), Color.WHITE));
        menus.add(new BoomMenu("링크 공유", () -> WebSite.share(context, title, url),
                context.getResources().getDrawable(android.R.drawable.ic_menu_share), Color.WHITE));
        return menus;
    }

    /**
     * Replaces the button's entries with menus.
     */
    public static void setMenu(BoomMenuButton button, List<BoomMenu> menus) {
        CharSequence[] texts = new CharSequence[menus.size()];
        Runnable[] actions = new Runnable[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            texts[i] = menus.get(i).text;
            actions[i] = menus.get(i).onClick;
        }
        button.setEntries(texts, actions);
    }
}
