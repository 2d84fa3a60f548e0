package kr.co.jalnolor.whenever.cyphersapp.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;

import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

/**
 * View helpers: list heights inside scroll views, tints, scroll direction, dp and coloured text.
 */
public class ViewUtil {
    private ViewUtil() {}

    public interface ScrollEventListener {
        void onScrollUp();

        void onScrollDown();

        void onHitBottom();
    }

    public static void recalculateListViewHeight(ListView listView) {
        recalculateListViewHeightBasedOnChild(listView);
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, so it shows every row inside a
     * scrolling parent. Before the first layout the width is unknown, so it is measured again then.
     */
    public static void recalculateListViewHeightBasedOnChild(ListView listView) {
        measureListViewHeight(listView);
        if (listView.getWidth() == 0)
            listView.post(() -> measureListViewHeight(listView));
    }

    private static void measureListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        height += listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public static Drawable applyTintToDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * Reports each scroll of the view as up or down, and reaching the end; the returned listener
     * is the one registered, for removal by the caller.
     */
    public static ViewTreeObserver.OnScrollChangedListener setScrollObserver(NestedScrollView scrollView, ScrollEventListener listener) {
        ViewTreeObserver.OnScrollChangedListener observer = new ViewTreeObserver.OnScrollChangedListener() {
            private int lastY = scrollView.getScrollY();

            @Override
            public void onScrollChanged() {
                int y = scrollView.getScrollY();
                if (y == lastY) return;
                if (y > lastY) listener.onScrollDown();
                else listener.onScrollUp();
                lastY = y;
                if (!scrollView.canScrollVertically(1)) listener.onHitBottom();
            }
        };
        scrollView.getViewTreeObserver().addOnScrollChangedListener(observer);
        return observer;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return Common.convertDpToPixel(dp, context);
    }

    /**
     * The text with the first occurrence of part drawn in color.
     */
    public static CharSequence colorString(int color, String text, String part) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0)
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
