/*
 * Wraps one Play Billing client, registered as its own purchase listener, and publishes what the
 * store reports through three state flows that start empty. startBillingConnection has to run
 * first, because the plan and purchase queries are only issued once setup answers OK. Each query
 * then fills its flow asynchronously, and a non-OK answer leaves the previous value in place.
 * launchBillingFlow only opens the purchase screen. Its result arrives later in
 * onPurchasesUpdated, which overwrites both the purchase list and the list of new purchases.
 */
package com.fenravex.utrackme.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The connection to the store: the plans on sale, the user's purchases, and the purchase screen.
 */
class BillingHelper(application: Application) : PurchasesUpdatedListener {

    companion object {
        private const val TAG = "BillingHelper"
        /**
         * These product IDs are what queryProductDetails asks for and the keys of the details map,
         * and SubscriptionDataRepository looks plans up by the same strings.
         */
        const val BASIC_PLAN = "basic_plan"
        const val PREMIUM_PLAN = "premium_plan"
    }

    /**
     * Passing this object as the listener sends every purchase-screen result to onPurchasesUpdated
     * below.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Keyed by product ID, for example "basic_plan" to its details and "premium_plan" to its
     * details; a plan the store does not return is simply absent from the map.
     */
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productWithProductDetails: StateFlow<Map<String, ProductDetails>> = _productWithProductDetails

    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = _purchases

    /**
     * Only onPurchasesUpdated writes this, so it holds the purchases from the latest purchase
     * screen and never those found by queryPurchases.
     */
    private val _newPurchasesAcknowledged = MutableStateFlow<List<Purchase>>(emptyList())
    val newPurchasesAcknowledged: StateFlow<List<Purchase>> = _newPurchasesAcknowledged

    /** Connects; connected turns true once the store answers, and the plans and purchases load. */
    fun startBillingConnection(connected: MutableLiveData<Boolean>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // postValue may be called from any thread, so this works whichever thread the
                    // store uses for the callback.
                    connected.postValue(true)
                    // The two queries wait for a successful setup, so nothing is asked of an
                    // unconnected client; on a failed setup the flows keep their empty starting
                    // values.
                    queryProductDetails()
                    queryPurchases()
                } else {
                    Log.e(TAG, "onBillingSetupFinished: ${billingResult.debugMessage}")
                }
            }

            // Only the flag drops here and nothing reconnects, so after a disconnect the caller
            // has to call startBillingConnection again to refresh the flows.
            override fun onBillingServiceDisconnected() {
                connected.postValue(false)
            }
        })
    }

    private fun queryProductDetails() {
        val products = listOf(BASIC_PLAN, PREMIUM_PLAN).map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The whole map is replaced rather than merged, and associateBy keeps the last
                // entry if a product ID repeats.
                _productWithProductDetails.value = details.associateBy { it.productId }
            }
        }
    }

    private fun queryPurchases() {
        // Only subscriptions are asked for, so a one-time product never appears in _purchases.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) _purchases.value = purchases
        }
    }

    /**
     * True means the purchase screen opened, not that anything was bought; the outcome comes
     * through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Boolean =
        billingClient.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK

    /** Only a paid answer adds purchases; a cancelled or failed flow changes nothing. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // The new list replaces the old one instead of being appended, so purchases earlier loaded
        // by queryPurchases drop out of _purchases until queried again; an OK answer with a null
        // or empty list goes to the log branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            _purchases.value = purchases
            _newPurchasesAcknowledged.value = purchases
        } else {
            Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode}")
        }
    }
}
