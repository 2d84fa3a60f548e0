// Stand-in for com.nightonke.boommenu.BoomMenuButton (BoomMenu library): a round button that lists its entries when tapped.
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BoomMenuButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence[] texts = new CharSequence[0];
    private Runnable[] actions = new Runnable[0];

    public BoomMenuButton(Context context) { this(context, null); }

    public BoomMenuButton(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF3F51B5);
        label.setColor(0xFFFFFFFF);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(14 * getResources().getDisplayMetrics().density);
        // A tap opens a plain AlertDialog list rather than the library's animated boom buttons,
        // and the button is drawn as a circle labelled 메뉴.
        setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setItems(texts, (dialog, which) -> actions[which].run()).show());
    }

    /** Replaces the entries: tapping texts[i] runs actions[i]. */
    public void setEntries(CharSequence[] texts, Runnable[] actions) {
        this.texts = texts;
        this.actions = actions;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        canvas.drawText("메뉴", getWidth() / 2f, getHeight() / 2f - (label.ascent() + label.descent()) / 2, label);
    }
}
