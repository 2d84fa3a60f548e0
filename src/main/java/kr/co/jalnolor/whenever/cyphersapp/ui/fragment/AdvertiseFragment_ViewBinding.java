/*
 * Attaches an AdvertiseFragment's Google banner and its own-ad ImageView from the inflated layout
 * by ID, throwing if either is missing or of another type. unbind nulls both fields; a second
 * unbind throws because the target reference is cleared first.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class AdvertiseFragment_ViewBinding implements Unbinder {
  private AdvertiseFragment target;

  public AdvertiseFragment_ViewBinding(AdvertiseFragment target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_googleAd, "field 'adView'", AdView.class);
    target.myAdView = Utils.findRequiredViewAsType(source, R.id.ad_myAd, "field 'myAdView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.myAdView = null;
  }
}
