/*
 * Reshapes BillingHelper's flows for observers. The details map is split into one flow per plan,
 * and the purchase list is reduced to four booleans, one for each combination of plan and renewal.
 */
package com.fenravex.utrackme.database.repositories

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fenravex.utrackme.billing.BillingHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.map

/** The store's answers as flows: the plans on sale and which plan the user holds. */
class SubscriptionDataRepository(billingHelper: BillingHelper) {

    /**
     * purchases and listOfPurchases are the same StateFlow, exposed under two types.
     */
    val purchases: Flow<List<Purchase>> = billingHelper.purchases
    val listOfPurchases: StateFlow<List<Purchase>> = billingHelper.purchases
    val listOfNewPurchasesAcknowledged: StateFlow<List<Purchase>> = billingHelper.newPurchasesAcknowledged

    /**
     * mapNotNull skips any emission whose map lacks the plan, so this flow emits nothing until the
     * store returns that plan; the initial empty map is one such emission.
     */
    val basicProductDetails: Flow<ProductDetails> =
        billingHelper.productWithProductDetails.mapNotNull { it[BillingHelper.BASIC_PLAN] }
    val premiumProductDetails: Flow<ProductDetails> =
        billingHelper.productWithProductDetails.mapNotNull { it[BillingHelper.PREMIUM_PLAN] }

    val hasRenewableBasic: Flow<Boolean> = holds(BillingHelper.BASIC_PLAN, renewing = true)
    val hasPrepaidBasic: Flow<Boolean> = holds(BillingHelper.BASIC_PLAN, renewing = false)
    val hasRenewablePremium: Flow<Boolean> = holds(BillingHelper.PREMIUM_PLAN, renewing = true)
    val hasPrepaidPremium: Flow<Boolean> = holds(BillingHelper.PREMIUM_PLAN, renewing = false)

    /**
     * A plan counts as held when any purchase lists it with a matching auto-renew flag. One
     * renewing basic purchase gives hasRenewableBasic true and hasPrepaidBasic false, and an empty
     * list gives false for all four.
     */
    private fun holds(plan: String, renewing: Boolean): Flow<Boolean> =
        purchases.map { list -> list.any { plan in it.products && it.isAutoRenewing == renewing } }
}
