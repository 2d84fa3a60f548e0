/*
 * Fills an ad slot with either the app's own advertisement or a Google banner, unless the local
 * preferences say the ad remover was bought. onCreateView binds the two views and calls init only
 * when that flag is false. init fetches the own-ad data from MyAdvertise on a new background
 * thread, then switches to the UI thread to update the views. Exactly one of the two views is made
 * visible for each result.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.MyAdvertise;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

/**
 * 광고 Fragment
 */
public class AdvertiseFragment extends Fragment {

    @BindView(R.id.ad_myAd)
    ImageView myAdView;
    @BindView(R.id.ad_googleAd)
    AdView adView;

    public AdvertiseFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.frag_advertise, container, false);
        ButterKnife.bind(this, rootView);
        // When the ad remover is owned, init is skipped and neither view's visibility nor its
        // click listener is touched here, so both keep whatever the layout declares.
        if(!SharedPreferenceUtils.getInstance(getContext()).isAdRemoverPurchased())
            init();
        return rootView;
    }


    public void init(){
        Thread thread = new Thread(() -> {
            MyAdvertise.useAdvertise(advertise -> {
                // Nothing is posted when the fragment has no activity or the activity is already
                // destroyed, since runOnUiThread is then called on that activity.
                if (getActivity() == null || getActivity().isDestroyed()) return;

                getActivity().runOnUiThread(() -> {
                    // The fragment may also have left between the check above and this task.
                    if (!isAdded()) return;
                    MyAdvertise.Advertise myAd = advertise.getAdvertise();

                    if(myAd == null){
                        //보여줄 광고 없을 때
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);

                        adView.setVisibility(View.VISIBLE);
                        myAdView.setVisibility(View.GONE);
                        myAdView.setOnClickListener(null);
                    }else{
                        // Here "this" is the fragment, because lambdas do not rebind it, so Glide
                        // ties the image load to the fragment's lifecycle.
                        Glide.with(this).asBitmap().load(myAd.image).into(myAdView);
                        myAd.logLoad(); //광고 조회수 1 올리기
                        myAdView.setOnClickListener(view -> {
                            myAd.logClick(); //광고 클릭수 올리기
                            Common.openInternet(myAd.link, getContext());   //인터넷 열기
                        });
                        adView.setVisibility(View.GONE);
                        myAdView.setVisibility(View.VISIBLE);
                    }
                });
            });
        });
        thread.start();
    }
}
