/*
 * Drives subscription purchases and sends them to a backend. The view model opens a billing
 * connection and reads product, purchase and subscription-status flows from a
 * SubscriptionDataRepository built on the same BillingHelper. It exposes these to the UI through
 * LiveData and StateFlow fields. Buying picks the cheapest offer carrying the requested tag, then
 * launches either a new purchase or a replacement of the single existing subscription. Each newly
 * acknowledged purchase from the repository is posted through MyBillingRepository's Retrofit call,
 * and the result lands in the progress, success and error fields.
 */
package com.fenravex.utrackme.ui.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.JsonElement
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.billing.BillingHelper
import com.fenravex.utrackme.billing.BillingState
import com.fenravex.utrackme.database.repositories.MyBillingRepository
import com.fenravex.utrackme.database.repositories.SubscriptionDataRepository
import com.fenravex.utrackme.network.ApiService
import com.fenravex.utrackme.network.RetrofitBuilder
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Property initializers and both init blocks run top to bottom, so billingClient and repo exist
 * before the first init and before the repo-backed flows that the second init collects.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    // Initialize the billing client
    var billingClient: BillingHelper = BillingHelper(application)

    // Initialize the repository
    private var repo: SubscriptionDataRepository = SubscriptionDataRepository(billingClient)

    //handle connecting to google play
    private val _billingConnectionState = MutableLiveData(false)
    /**
     * Starts false and is handed to the billing helper in the first init.
     */
    val billingConnectionState: LiveData<Boolean>
        get() = _billingConnectionState

    // Handle messages
    private val _successMessage = MutableLiveData<String>()
    val successMessage: LiveData<String>
        get() = _successMessage

    /**
     * Receives the throwable's message when the backend call fails outright; a non-success HTTP
     * response goes to successMessage instead.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    //Handle available offers for sale
    private val _productsForSale = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productsForSale: StateFlow<List<ProductDetails>>
        get() = _productsForSale.asStateFlow()

    //Handle purchases
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>>
        get() = _purchases.asStateFlow()

    //Handle current plan subscribed
    private val _premiumPlan = MutableLiveData<String>()
    val premiumPlan: LiveData<String>
        get() = _premiumPlan

    /**
     * Set true when buy starts and set false only by the backend callbacks in
     * saveBillingDetailsToServer.
     */
    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = _progress

    private val _silverPlan = MutableLiveData<String>()
    val silverPlan: LiveData<String>
        get() = _silverPlan

    private val _basicPlan = MutableLiveData<String>()
    val basicPlan: LiveData<String>
        get() = _basicPlan

    /**
     * Set true by updatePlanState whenever the renewable flags do not single out exactly one plan.
     */
    private val _noPlan = MutableLiveData<Boolean>()
    val noPlan: LiveData<Boolean>
        get() = _noPlan

    /**
     * Written only by updateBillingStateDetails, which replaces the whole state each time.
     */
    private val _billingState = MutableStateFlow(BillingState())
    val billingState: StateFlow<BillingState>
        get() = _billingState.asStateFlow()

    /**
     * Assigned in the first init; because it is lateinit, reading it before then throws.
     */
    private lateinit var apiService: ApiService

    lateinit var billingRepo : MyBillingRepository

    init {
        // Gives the helper the mutable LiveData that backs billingConnectionState.
        billingClient.startBillingConnection(_billingConnectionState)
        // The service is authenticated with a TokenManager read from the private "prefs"
        // SharedPreferences, and it must be built before billingRepo, which wraps it.
        apiService = RetrofitBuilder.createServiceWithAuth(
            ApiService::class.java,
            TokenManager.getInstance(application.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        )
        billingRepo = MyBillingRepository(apiService)
    }

    companion object {
        private const val TAG = "BillingViewModel"
        /**
         * buy treats exactly this many current purchases as a replacement case and launches
         * nothing when there are more.
         */
        private const val MAX_CURRENT_PURCHASES_ALLOWED = 1
    }

    // User Products for sale Flow
    val mBasicProductDetails : Flow<ProductDetails> = repo.basicProductDetails
    val mPremiumProductDetails : Flow<ProductDetails> = repo.premiumProductDetails

    // User Purchases Flow
    val mPurchases:  StateFlow<List<Purchase>> = repo.listOfPurchases

    // User Purchases Acknowledged Flow to communicate with server
    val mListOfNewPurchasesAcknowledged : StateFlow<List<Purchase>> = repo.listOfNewPurchasesAcknowledged

    // User Combined Flow containing products for sale
    val productsForSaleFlows: Flow<BillingState> = repo.basicProductDetails.combine(
        repo.premiumProductDetails
    ) { basicProductDetails, premiumProductDetails ->
        Log.i(TAG, "productsForSaleFlows: $basicProductDetails")
        // BillingState() can be built with no arguments, so every field not named here keeps its
        // default. combine emits only once both detail flows have a value, and then again on each
        // change of either flow.
        BillingState(
            basicProductDetails = basicProductDetails,
            premiumProductDetails = premiumProductDetails,
        )
    }

    // User Combined Flow containing subscribed status to be displayed
    private val userCurrentSubscriptionFlow: Flow<BillingState> =
        combine(
            repo.hasRenewableBasic,
            repo.hasPrepaidBasic,
            repo.hasRenewablePremium,
            repo.hasPrepaidPremium
        ) { renewableBasic, prepaidBasic, renewablePremium, prepaidPremium ->
            BillingState(renewableBasic,
                prepaidBasic,
                renewablePremium,
                prepaidPremium)
        }

    /**
     * Exposes the repository's purchases flow unchanged, which is a different source from
     * mPurchases, read from listOfPurchases.
     */
    val currentPurchasesFlow: Flow<List<Purchase>> = repo.purchases

    init {
        // Send every newly acknowledged purchase to the server
        viewModelScope.launch {
            // Because this is a StateFlow, its current value is delivered at once and equal
            // consecutive values are not re-emitted. Collection lasts until viewModelScope is
            // cancelled when the view model is cleared.
            repo.listOfNewPurchasesAcknowledged.collect { purchases ->
                Log.i(TAG, "purchasesack: $purchases")
                if (purchases.isNotEmpty()) {
                    // Only the first purchase of each emission is sent; with two entries, this
                    // collector never saves the second.
                    saveBillingDetailsToServer(purchases[0])
                }
            }
        }
    }

    /**
     * Keeps offers whose tags contain planName exactly, so tags must match the lowercased name
     * that buy passes. For example, tag "Basic" becomes "basic" and keeps only offers tagged
     * "basic". An empty result reaches leastPricedOfferToken as an empty list.
     */
    private fun retrieveEligibleOffers(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        planName: String
    ): List<ProductDetails.SubscriptionOfferDetails> {
        val eligibleOffers = emptyList<ProductDetails.SubscriptionOfferDetails>().toMutableList()
        offerDetails.forEach { offerDetail ->
            if (offerDetail.offerTags.contains(planName)) {
                eligibleOffers.add(offerDetail)
            }
        }
        return eligibleOffers
    }

    // Returns the offer token of the offer with the cheapest pricing phase
    private fun leastPricedOfferToken(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>
    ): String {
        // Keeps its initial value when the list is empty or no phase is below Long.MAX_VALUE; it
        // is non-null, so buy still passes it on as the offer token.
        var offerToken = ""
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Long.MAX_VALUE

        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails) {
                for (price in offer.pricingPhases.pricingPhaseList) {
                    // Every pricing phase of every offer is compared, not just the recurring
                    // price, and ties keep the earlier offer because the test is strict. Example:
                    // offer A has phases of 0 and 4990000 micros and offer B has 2990000. A's 0
                    // sets the minimum, nothing is lower, so A's token is returned.
                    if (price.priceAmountMicros < lowestPrice) {
                        lowestPrice = price.priceAmountMicros
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Builds complete params that replace the subscription identified by oldToken with the chosen
     * offer.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
        oldToken: String
    ): BillingFlowParams {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerToken)
                    .build()
            )

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    // 5: charge the full price immediately
                    .setReplaceProrationMode(5)
                    .build()
            ).build()
    }

    /**
     * Returns the builder rather than built params, so the caller must call build, as buy does.
     */
    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams.Builder {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerToken)
                    .build()
            )

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
    }

    /**
     * Launches a purchase with no offer token and no tag filtering, unlike buy.
     */
    fun buyItem(productDetails: ProductDetails,activity: Activity) {
        Log.d(TAG, "buyItem: ")
        val itemDetailsParams = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(itemDetailsParams)
            .build()
        billingClient.launchBillingFlow(activity, billingParams)
        Log.d(TAG, "buyItem: billingflow")
    }

    /**
     * Branches on currentPurchases. Exactly one entry starts a replacement of that purchase, null
     * starts a fresh purchase, and more than one only logs. A non-null empty list matches no
     * branch, so nothing launches. When the product has no subscription offers, the token is null
     * and no params are built.
     */
    fun buy(
        productDetails: ProductDetails,
        currentPurchases: List<Purchase>?,
        activity: Activity,
        tag: String
    ) {
        _progress.value = true
        // Get the current eligible offers to be purchased
        val eligibleOffers = productDetails.subscriptionOfferDetails?.let {
            retrieveEligibleOffers(
                offerDetails = it,
                tag.lowercase(Locale.ROOT)
            )
        }
        // Get the offerToken of the least priced offer.
        val leastPricedOfferToken = eligibleOffers?.let {
            leastPricedOfferToken(it)
        }

        // Get the billingFlowParams based the ProductDetails, leastPricedOfferToken
        // and the current user subscription, if present.
        var billingFlowParams: BillingFlowParams? = null
        if (currentPurchases != null && currentPurchases.size == MAX_CURRENT_PURCHASES_ALLOWED) {
            val oldToken = currentPurchases.first().purchaseToken
            billingFlowParams = leastPricedOfferToken?.let {
                upDowngradeBillingFlowParamsBuilder(
                    productDetails = productDetails,
                    offerToken = it,
                    oldToken = oldToken
                )
            }
        } else if (currentPurchases == null) {
            billingFlowParams =
                leastPricedOfferToken?.let {
                    billingFlowParamsBuilder(
                        productDetails = productDetails,
                        offerToken = it
                    )
                }
                    ?.build()
        } else if (currentPurchases.size > MAX_CURRENT_PURCHASES_ALLOWED) {
            Log.d(TAG, "User has more than 1 current purchase.")
        }
        // A null params value, from any of the cases above, means no billing flow is shown.
        billingFlowParams?.let { billingClient.launchBillingFlow(activity, it) }
    }

    /**
     * The request is queued with enqueue, so the launched coroutine ends right after queuing and
     * the result arrives later in the callback.
     */
    fun saveBillingDetailsToServer(purchase: Purchase) {

        viewModelScope.launch {
            Log.i(TAG, "saveBillingDetailsToServerPurchaseName: " + purchase.products[0].toString())

            // The fixed arguments are the same for every purchase; only the purchase token and
            // purchase time come from the Purchase, and the time is passed twice.
            val call = billingRepo.saveBillingDetailsToServer( // save purchase details to backend
                1,
                "test",
                purchase.purchaseToken,
                purchase.purchaseTime,
                0,
                purchase.purchaseTime,
                0
            )

            // If the repository returns null, nothing is enqueued and neither progress nor the
            // message fields change.
            call?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    // postValue can be called from any thread, and progress is cleared on both the
                    // response and the failure path.
                    _progress.postValue(false)
                    if (response.isSuccessful) {
                        // Every HTTP response arrives in onResponse; isSuccessful separates 2xx
                        // codes, and both outcomes go to successMessage as "success" or "failed".
                        _successMessage.postValue("success")
                    } else {
                        _successMessage.postValue("failed")
                    }

                }

                // Reached when no HTTP response is obtained, for example when there is no
                // connectivity; the throwable's message goes to errorMessage.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    _progress.postValue(false)
                    t.printStackTrace()
                    Log.d(TAG, "onResponseSavePurchaseFailed: " + t.message)
                    _errorMessage.postValue(t.message)

                }
            })
        }
    }

    // Replace the billing state with one holding the given basic product details
        private fun updateBillingStateDetails(productDetails: ProductDetails) {
            // Builds a fresh BillingState, so every field except basicProductDetails returns to
            // its default instead of being copied from the previous state.
            _billingState.update {
                BillingState(
                    basicProductDetails = productDetails
                )
            }
        }

    private fun logProductsForSaleFlow(billingState: BillingState) {
        Log.d("TAG", "productsForSaleFl: ${billingState.basicProductDetails}")
    }
    /**
     * Only the renewable flags decide the plan. Basic alone posts basicPlan and premium alone
     * posts premiumPlan. Any other combination, such as both true or both false, sets noPlan. The
     * prepaid flag is only logged.
     */
    private fun updatePlanState(newState: BillingState) {
        Log.d("TAG", "collectedSubscriptions: ${newState.hasPrepaidBasic}")
        if ((newState.hasRenewableBasic == true) && (newState.hasRenewablePremium == false)) {
            _basicPlan.postValue("basicPlan")
        } else if ((newState.hasRenewablePremium == true) && (newState.hasRenewableBasic == false)) {
            _premiumPlan.postValue("premiumPlan")
        } else {
            // Unlike the posts above, this sets value directly, which must happen on the main
            // thread.
            _noPlan.value = true
        }
    }
}
