/*
 * Fetches a user's location history for one date from ApiService on Dispatchers.IO and returns the
 * Retrofit Call unexecuted.
 */
package com.fenravex.utrackme.database.repositories

import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class LocationHistoryRepository (private val apiService: ApiService) {

    /**
     * The caller still has to execute or enqueue the returned Call.
     */
    suspend fun getUserLocationHistory(userId: Int, date : Long): Call<List<UserLocationInfo>> =
            withContext(Dispatchers.IO) {
                apiService.getUserLocationsHistory(userId, date)
            }
}
