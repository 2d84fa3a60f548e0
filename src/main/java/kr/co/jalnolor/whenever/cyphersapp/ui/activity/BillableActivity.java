/*
 * Base activity that owns a billing client for in-app purchases and reacts to them. onCreate
 * builds the client with onProductPurchased as the purchase callback, then reports availability to
 * subclasses through the onBillingClientInitialized hook; onDestroy releases the client. On a
 * successful purchase batch it consumes the donation product and syncs the ad-removal flag to
 * shared preferences. It then shows a thank-you toast or dialog for each SKU.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.github.seltevo.SatisfactoryIABClient;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

public class BillableActivity extends FragmentActivity {

    /**
     * Instance constants, but they still work as switch labels below because they are final and
     * set from literals.
     */
    protected final String PRODUCTION_DONATION = "donation";
    protected final String PRODUCTION_REMOVE_ADS = "remove_ad";

    protected SatisfactoryIABClient iabClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iabClient = new SatisfactoryIABClient(this, this::onProductPurchased);
        // Subclasses override onBillingClientInitialized to learn whether billing can be used.
        iabClient.initClient(p -> onBillingClientInitialized(iabClient.isAvailable()));
    }

    public boolean isAvailableBillingService() {
        return iabClient.isAvailable();
    }

    protected void onProductPurchased(BillingResult billingResult, List<Purchase> purchases) {

        if (!iabClient.isSuccessResult(billingResult)) {
            return;
        }

        if (purchases == null) {
            return;
        }

        // Consuming the donation lets it be bought again. The remove-ads state is re-read and
        // saved only while the client is available, so a disconnected client leaves the stored
        // flag unchanged.
        iabClient.consumePurchase(PRODUCTION_DONATION, this::onPurchaseConsumed);
        iabClient.isPurchasedProduct(PRODUCTION_REMOVE_ADS, p -> {
            if (iabClient.isAvailable()) {
                SharedPreferenceUtils.getInstance(this).setAdRemoverPurchased(p);
            }
        });

        for (Purchase purchase : purchases) {

            if (!iabClient.isCompletedPurchase(purchase)) {
                return;
            }

            for (String sku : purchase.getSkus()) {

                switch (sku) {

                    case PRODUCTION_DONATION:
                        Toast.makeText(this, "기부해주셔서 감사합니다.\n더 나은 앱을 만들기 위해 노력하겠습니다.", Toast.LENGTH_SHORT).show();
                        break;

                    case PRODUCTION_REMOVE_ADS:
                        // Saved before the dialog is built, so the flag persists even if the
                        // dialog is never seen.
                        SharedPreferenceUtils.getInstance(this).setAdRemoverPurchased(true);

                        DialogMaker dm = new DialogMaker();
                        dm.setValue("광고 제거 상품을 구매해주셔서 감사합니다.\n" +
                                "앱을 재시작하기 전 까지는 일부 화면에 광고가 표시될 수 있으며\n" +
                                "하나의 구글 아이디로 여러 기기를 사용할 경우 연동에 약간의 시간이 소요될 수 있습니다\n\n" +
                                "환불을 원하실 경우 구매 ID를 포함하여 상단 문의 아이콘을 눌러 문의를 접수해 주시면 7일 이내 처리해 드리겠습니다",
                                "닫기", null, null, null);
                        dm.show(getSupportFragmentManager(), "purchased remove_ads");
                        break;
                }
            }
        }
    }

    private void onPurchaseConsumed(Boolean isSuccess) {
        Log.i("IAB", String.format("%s is consumed (%s)", PRODUCTION_DONATION, String.valueOf(isSuccess)));
    }

    @Override
    protected void onDestroy() {
        if (iabClient != null) {
            iabClient.killClient();
        }
        super.onDestroy();
    }

    /**
     * Empty by default; called from initClient's callback with the client's availability.
     */
    public void onBillingClientInitialized(boolean isAvailable) { }
}
