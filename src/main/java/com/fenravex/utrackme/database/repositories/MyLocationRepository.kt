/*
 * Groups location uploads and group management calls against ApiService. Every method switches to
 * Dispatchers.IO, calls one ApiService method with its arguments, and returns the resulting
 * Retrofit Call without executing it. The caller decides when to run that Call and handles its
 * response or failure. No state is kept besides the injected service.
 */
package com.fenravex.utrackme.database.repositories

import com.google.gson.JsonElement
import com.fenravex.utrackme.models.GroupsResponse
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class MyLocationRepository (private val apiService: ApiService) {

    suspend fun postUserLocationToServer(latitude :Double,longitude:Double,altitude :Double,speed : Float,battery_status : Int) : Call<JsonElement> =
            withContext(Dispatchers.IO) {
                apiService.postPosition(latitude, longitude, altitude, speed, battery_status)
            }

    /**
     * requestBody is sent as an already serialized String; this method does no batching or
     * encoding itself.
     */
    suspend fun postOfflineLocationToServer(requestBody: String) : Call<JsonElement> =
            withContext(Dispatchers.IO) {
                apiService.postOfflineUserPositions(requestBody)
            }

    suspend fun getUserGroups(): Call<List<GroupsResponse>> =
        withContext(Dispatchers.IO) {
            // The group query always passes the fixed argument 2, and callers cannot change it.
            apiService.getUserGroups(2)
        }

    suspend fun getGroupUsers(groupId :Int): Call<List<UserLocationInfo>> =
        withContext(Dispatchers.IO) {
            apiService.getGroupUsers(groupId)
        }

    suspend fun getUserJoinedGroups(): Call<List<GroupsResponse>> =
        withContext(Dispatchers.IO) {
            apiService.getUserJoinedGroups()
        }

    suspend fun deleteGroup(groupId : Int): Call<JsonElement> =
        withContext(Dispatchers.IO) {
            apiService.deleteGroup(groupId)
        }

    suspend fun leaveGroup(groupId : Int): Call<JsonElement> =
        withContext(Dispatchers.IO) {
            apiService.leaveGroup(groupId)
        }

    /**
     * Unlike the other group calls, this one returns Call<String>, so its response must be handled
     * as a String rather than a JsonElement.
     */
    suspend fun deleteUser(groupId :Int,userId : Int): Call<String> =
        withContext(Dispatchers.IO) {
            apiService.deleteUser(groupId,userId)
        }


    suspend fun sendSosAlertNotification(groupId :Int,body: String): Call<JsonElement> =
        withContext(Dispatchers.IO) {
            apiService.sendSosAlertNotificationToAdmin(groupId,body)
        }

}
