/*
 * Base fragment that owns an in-app billing client and reacts to purchases of a donation product
 * and an ad-removal product. onCreate creates the client with onProductPurchased as its purchase
 * listener, then initializes it. The client's availability is reported through
 * onBillingClientInitialized, an empty public hook that a subclass can override. onDestroyView
 * releases the client.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.github.seltevo.SatisfactoryIABClient;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

/**
 * 결제를 위한 Fragment
 */
public class BillableFragment extends Fragment {

    /**
     * These fields are final and initialized with literals, which makes them constant expressions;
     * that is what lets them serve as case labels in the switch below.
     */
    protected final String PRODUCTION_DONATION = "donation";
    protected final String PRODUCTION_REMOVE_ADS = "remove_ad";

    private SatisfactoryIABClient iabClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iabClient = new SatisfactoryIABClient(getActivity(), (billingResult, purchases) -> {
            onProductPurchased(billingResult, purchases);
        });

        iabClient.initClient(billingResult -> {
            onBillingClientInitialized(iabClient.isAvailable());
        });
    }

    public void onBillingClientInitialized(boolean available){}

    public boolean isAvailableBillingService(){
        return iabClient.isAvailable();
    }

    protected void onProductPurchased(BillingResult billingResult, List<Purchase> purchasesList){
        // A result the client does not report as successful ends handling before anything is
        // consumed or stored.
        if(! iabClient.isSuccessResult(billingResult)) return;

        //결제가 완료됐을 때
        if(purchasesList == null) return;

        //가장 먼저 결제 아이템 후처리
        iabClient.consumePurchase(PRODUCTION_DONATION, this::logDonationConsumed);

        //광고 패키지 사용 여부 로컬에 저장
        iabClient.isPurchasedProduct(PRODUCTION_REMOVE_ADS, isPurchased->{
            // The ownership answer is written to preferences only while the client still reports
            // itself available.
            if(iabClient.isAvailable()) SharedPreferenceUtils.getInstance(getActivity()).setAdRemoverPurchased(isPurchased);
        });

        // Each purchase may carry several product IDs, so a single purchase can trigger both the
        // donation toast and the ad-removal dialog.
        for (Purchase purchase : purchasesList) {
            if(! iabClient.isCompletedPurchase(purchase)) return; //결제가 성공적이지 않다면.

            for(String sku : purchase.getSkus()){
                switch (sku){   //결제된 아이템 종류에 따른 결과
                    case PRODUCTION_DONATION:
                        Toast.makeText(getContext(),"기부해주셔서 감사합니다.\n더 나은 앱을 만들기 위해 노력하겠습니다.", Toast.LENGTH_SHORT).show();
                        break;

                    case PRODUCTION_REMOVE_ADS:
                        // The flag is stored before the dialog is built, so it is kept even if
                        // showing the dialog throws.
                        SharedPreferenceUtils.getInstance(getContext()).setAdRemoverPurchased(true);
                        DialogMaker dialogMaker = new DialogMaker();
                        dialogMaker.setValue("광고 제거 상품을 구매해주셔서 감사합니다.\n앱을 재시작하기 전 까지는 일부 화면에 광고가 표시될 수 있으며\n하나의 구글 아이디로 여러 기기를 사용할 경우 연동에 약간의 시간이 소요될 수 있습니다\n\n환불을 원하실 경우 구매 ID를 포함하여 상단 문의 아이콘을 눌러 문의를 접수해 주시면 7일 이내 처리해 드리겠습니다","닫기", null, null, null);
                        dialogMaker.show(getActivity().getSupportFragmentManager(), "purchased remove_ads");
                        break;
                }
            }
        }
    }

    private void logDonationConsumed(Boolean isSuccess){
        Log.i("IAB", String.format("%s is consumed (%s)", PRODUCTION_DONATION, String.valueOf(isSuccess)));
    }

    @Override
    public void onDestroyView() {
        if(iabClient != null) iabClient.killClient();
        super.onDestroyView();
    }
}
