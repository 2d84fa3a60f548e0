/*
 * Binds R.layout.frag_advertise, a LinearLayout holding an AdView from the Google Mobile Ads
 * library and an ImageView, into one object whose fields are resolved once. inflate creates the
 * tree and delegates to bind, which checks each id in order and throws an exception naming the
 * first one that is absent.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class FragAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adGoogleAd;

  @NonNull
  public final ImageView adMyAd;

  private FragAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull AdView adGoogleAd,
      @NonNull ImageView adMyAd) {
    this.rootView = rootView;
    this.adGoogleAd = adGoogleAd;
    this.adMyAd = adMyAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAdvertiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.ad_googleAd;
      // Assigning the result to AdView also requires the view with this id to be an AdView; a view
      // of another type fails with ClassCastException instead of the missing-view message.
      AdView adGoogleAd = rootView.findViewById(id);
      if (adGoogleAd == null) {
        break missingId;
      }

      id = R.id.ad_myAd;
      ImageView adMyAd = rootView.findViewById(id);
      if (adMyAd == null) {
        break missingId;
      }

      return new FragAdvertiseBinding((LinearLayout) rootView, adGoogleAd, adMyAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
