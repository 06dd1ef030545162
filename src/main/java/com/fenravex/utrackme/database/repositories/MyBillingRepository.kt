/*
 * Forwards billing and subscription requests to ApiService on Dispatchers.IO. Each method only
 * builds the Retrofit Call, so sending it and reading the response are left to the caller.
 */
package com.fenravex.utrackme.database.repositories

import com.google.gson.JsonElement
import com.fenravex.utrackme.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class MyBillingRepository (private val apiService: ApiService) {

    suspend fun saveBillingDetailsToServer(plan_id : Int
                                      , product_id : String?
                                      , token_id : String
                                      , start_at : Long
                                      , ends_at : Long
                                      , trial_starts : Long?
                                      , trial_ends : Long?)
            : Call<JsonElement> =
            withContext(Dispatchers.IO) {
                // product_id, trial_starts and trial_ends are declared nullable but unwrapped with
                // !!, so a null in any of them throws NullPointerException before a Call exists.
                apiService.saveBillingDetailsToServer(plan_id, product_id!!, token_id, start_at, ends_at, trial_starts!!, trial_ends!!)
            }

    suspend fun checkSubscriptionStatus()
    = withContext(Dispatchers.IO) {
        apiService.checkSubscriptionStatus()
    }

}
