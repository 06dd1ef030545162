/*
 * Callback contract that takes one Play Billing Purchase on each call.
 */
package com.fenravex.utrackme.interfaces

import com.android.billingclient.api.Purchase

interface MyPurchaseUpdatedInterface {
    fun onPurchaseUpdateListener(purchase: Purchase)
}
