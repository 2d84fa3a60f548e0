/*
 * Wraps the Play Billing client for one-off in-app products: it connects, looks up product
 * details, launches purchases, checks ownership, consumes purchases and acknowledges new ones. The
 * init block builds the client with the internal listener. initClient must report success before
 * anything else does work, because every public call first checks the shared isAvailable flag and
 * otherwise gives a false or null result. Purchase updates pass through handlePurchases, which
 * acknowledges purchases that are bought but not yet acknowledged. Only purchases that are both
 * acknowledged and PURCHASED count as owned. Results come back asynchronously through
 * SatisfactoryIABCallback.run.
 */
package com.github.seltevo

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class SatisfactoryIABClient(activity: Activity, private val onPurchaseListener: PurchasesUpdatedListener?) {
    private val billingClient: BillingClient
    /**
     * Set only by the connection callbacks. It is true after a setup that returned OK, and false
     * after a failed setup or a disconnect.
     */
    var isAvailable = false
        private set
    /**
     * Acknowledgement runs only for a successful result with a non-null list. The outside listener
     * is called in every case, even on an error or a null list. It can be called again from
     * handlePurchase once an acknowledgement finishes.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
        if (purchases != null) {
            if (isSuccessResult(billingResult)) {
                handlePurchases(purchases)
            }
        }
        onPurchaseListener?.onPurchasesUpdated(billingResult, purchases)
    }
    /**
     * The callback can run more than once: once when setup finishes and again with false whenever
     * the service disconnects later.
     */
    fun initClient(callback: SatisfactoryIABCallback<Boolean>? = null) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isAvailable = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                callback?.run(isAvailable)
            }

            override fun onBillingServiceDisconnected() {
                isAvailable = false
                callback?.run(false)
            }
        })
    }

    fun killClient() {
        billingClient.endConnection()
    }

    /**
     * Queries details for this single INAPP id. The callback gets the first entry, or null when
     * the client is unavailable, the query fails or no entry comes back.
     */
    fun useProduct(productId: String, callback: SatisfactoryIABCallback<SkuDetails?>) {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            callback.run(null)
            return
        }
        val skuList: MutableList<String> = ArrayList()
        skuList.add(productId)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(params.build()
        ) { billingResult, _skuDetailsList ->
            if (isSuccessResult(billingResult)) {
                if (_skuDetailsList != null && _skuDetailsList.isNotEmpty()) {
                    callback.run(_skuDetailsList[0])
                } else {
                    callback.run(null)
                }
            } else {
                callback.run(null)
            }
        }
    }

    /**
     * Gives only purchases of productId that are acknowledged and PURCHASED. It gives null when
     * the client is unavailable or the query fails, so callers cannot tell a failure from "not
     * owned".
     */
    private fun usePurchasedProducts(productId: String, callback: SatisfactoryIABCallback<List<Purchase>?>) {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            callback.run(null)
            return
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { purchased_result, purchases ->
            if (isSuccessResult(purchased_result)) {
                // handlePurchases starts acknowledgement for any purchase that lacks it. It
                // filters against the state each purchase had when it was queried, so a purchase
                // acknowledged in this same pass is left out here.
                val res = handlePurchases(purchases).filter { item: Purchase -> item.skus.contains(productId) && isCompletedPurchase(item) }
                callback.run(res)
            } else {
                callback.run(null)
            }
        }
    }

    fun isPurchasedProduct(productId: String, callback: SatisfactoryIABCallback<Boolean>) {
        usePurchasedProducts(productId) { purchases ->
            if (purchases != null && purchases.isNotEmpty()) {
                callback.run(true)
            } else {
                callback.run(false)
            }
        }
    }

    fun isPurchasedProductWithInfo(productId: String, callback: SatisfactoryIABCallback<Purchase?>) {
        usePurchasedProducts(productId) { purchases: List<Purchase>? ->
            if (purchases != null && purchases.isNotEmpty()) {
                callback.run(purchases[0])
            } else {
                callback.run(null)
            }
        }
    }

    /**
     * Gives false whenever the client is unavailable, even if the result itself is OK. The error
     * code and message are logged only for non-OK results.
     */
    fun isSuccessResult(billingResult: BillingResult): Boolean {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            return false
        }
        val res = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        if (!res) {
            Log.i("IAB", billingResult.debugMessage)
            Log.i("IAB", billingResult.responseCode.toString())
        }
        return res
    }

    /**
     * True only means the billing screen was launched. The outcome of the purchase arrives later
     * through the purchases listener.
     */
    fun startPurchase(activity: Activity, productId: String, callback: SatisfactoryIABCallback<Boolean>) {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            callback.run(false)
            return
        }
        useProduct(productId) { skuDetails ->
            if (skuDetails != null) {
                callback.run(startPurchase(activity, skuDetails))
            } else {
                callback.run(false)
            }
        }
    }

    fun startPurchase(activity: Activity, skuDetails: SkuDetails): Boolean {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            return false
        }
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // launchBillingFlow is called on the caller's thread with the given activity, and its
        // response code is checked right away.
        val responseCode = billingClient.launchBillingFlow(activity, flowParams).responseCode
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Only owned purchases, meaning acknowledged and PURCHASED ones, are consumed. With several
     * matching purchases, the callback runs once per consume request.
     */
    fun consumePurchase(productId: String, callback: SatisfactoryIABCallback<Boolean>?) {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            callback?.run(false)
            return
        }
        usePurchasedProducts(productId) { purchased_item ->
            if (purchased_item != null && purchased_item.isNotEmpty()) {
                for (purchase in purchased_item) {
                    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.consumeAsync(consumeParams) { ret, _ ->
                        callback?.run(isSuccessResult(ret))
                    }
                }
            } else {
                Log.i("IAB", "Not purchased product")
                callback?.run(false)
            }
        }
    }

    /**
     * Example: a PENDING purchase, or a PURCHASED purchase not yet acknowledged, both give false.
     */
    fun isCompletedPurchase(purchase: Purchase): Boolean {
        //confirm payment
        return (purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
    }

    /**
     * PENDING purchases are skipped, and already-acknowledged ones need no request. When an
     * acknowledgement finishes, its result and this purchase are passed to onPurchaseListener as a
     * one-item list, even if the acknowledgement failed.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            return
        }
        //confirm payment for not completed
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    Log.i("IAB", "handle purchase: " + purchase.orderId + "/" + isSuccessResult(billingResult))
                    if (onPurchaseListener != null) {
                        //force callback
                        val p = mutableListOf<Purchase>()
                        p.add(purchase)
                        onPurchaseListener.onPurchasesUpdated(billingResult, p)
                    }
                }
            }
        }
    }

    /**
     * Example: given three purchases, the result holds only the first. The first is PURCHASED and
     * acknowledged. The second is PURCHASED but not acknowledged: it gets an acknowledge request
     * but is left out. The third is PENDING: it gets no request and is left out.
     */
    private fun handlePurchases(purchases: List<Purchase>): List<Purchase> {
        if (!isAvailable) {
            Log.i("IAB", "billingClient is not connected. call initClient()")
            return mutableListOf()
        }
        //return completed purchases
        //for all purchases
        val p = mutableListOf<Purchase>()
        for (purchase in purchases) {
            //confirm payment for returned purchases
            handlePurchase(purchase)
            p.add(purchase)
        }
        val ret = mutableListOf<Purchase>()
        for (pch in p) {
            //add completed purchases
            if (isCompletedPurchase(pch)) {
                ret.add(pch)
            }
        }
        return ret.toList()
    }

    /**
     * Because pending purchases are enabled, purchases can arrive in the PENDING state. Both
     * handlePurchase and isCompletedPurchase skip those until they become PURCHASED.
     */
    init {
        billingClient = BillingClient
                .newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
    }
}
