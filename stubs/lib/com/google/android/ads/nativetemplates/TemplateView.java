// Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native ad templates): shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context) { this(context, null); }

    public TemplateView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * Shows only the headline; Google's template also fills the icon, body and call-to-action
     * views.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        headline.setText(ad == null ? null : ad.getHeadline());
    }
}
