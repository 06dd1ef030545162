/*
 * Wraps the service's two notification endpoints; each suspend method builds its Retrofit Call on
 * the IO dispatcher and returns it unsent, so callers must execute or enqueue it.
 */
package com.fenravex.utrackme.database.repositories

import com.fenravex.utrackme.models.NotificationsResponse
import com.fenravex.utrackme.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class NotificationRepository(val service: ApiService) {
    /**
     * Only the Call's creation runs on IO.
     */
    suspend fun getUnseenNotificationTotal(): Call<Int> = withContext(Dispatchers.IO){
        service.getUnseenNotificationTotal()
    }
    suspend fun getNotifications(): Call<NotificationsResponse> = withContext(Dispatchers.IO){
        service.getNotifications()
    }
}
