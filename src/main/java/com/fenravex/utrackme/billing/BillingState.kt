package com.fenravex.utrackme.billing

import com.android.billingclient.api.ProductDetails

/** What the store says of the plans: which the user holds, and the plans on sale. */
data class BillingState(
    val hasRenewableBasic: Boolean? = null,
    val hasPrepaidBasic: Boolean? = null,
    val hasRenewablePremium: Boolean? = null,
    val hasPrepaidPremium: Boolean? = null,
    val basicProductDetails: ProductDetails? = null,
    val premiumProductDetails: ProductDetails? = null,
)
