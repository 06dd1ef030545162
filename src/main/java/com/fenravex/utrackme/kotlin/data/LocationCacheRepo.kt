package com.fenravex.utrackme.kotlin.data

import android.util.Log

import com.fenravex.utrackme.database.XtrackerDatabase
import com.fenravex.utrackme.models.UserLocationInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationCacheRepo(private val database: XtrackerDatabase) {

    private val TAG = "AppUsageLogsRepo"
    private val writes = Dispatchers.IO.limitedParallelism(1)
    private suspend fun insertAllOfUsersLocations(list: List<UserLocationInfo>){
        database.ktGroupLocationsCacheDao().insertAll(list)
    }

    // Non-suspending entry point for Java callers; runs the insert on the IO dispatcher.
    fun insertAllOfUsersLocationsJava(list: List<UserLocationInfo>){
        Log.d(TAG, "insertAllOfUsersLocationsJava: ${list.size}")
        // Returns before the insert finishes. The scope is never cancelled; writes run one at a
        // time in call order, so a clear called before stays before.
        CoroutineScope(writes).launch {
            insertAllOfUsersLocations(list)
        }
    }

    suspend fun deleteLocationById(id: Int) {
        database.ktGroupLocationsCacheDao().deleteById(id)
    }

    suspend fun deleteUserLocation(location: UserLocationInfo) {
        database.ktGroupLocationsCacheDao().delete(location)
    }

    private suspend fun clearUsersLocationCache() {
        database.ktGroupLocationsCacheDao().clearUsersLocation()
    }

    // Non-suspending entry point for Java callers; clears the cache on the IO dispatcher.
    fun clearUsersLocationCacheJava() {
        Log.d(TAG, "clearUsersLocationCacheJava: ")
        // Like the insert, this runs unawaited, after the writes called before it.
        CoroutineScope(writes).launch {
            clearUsersLocationCache()
        }
    }

    /**
     * Not suspending: the DAO query runs on the caller's thread.
     */
    fun getUsersLocationsFromCache() : List<UserLocationInfo> {
        return database.ktGroupLocationsCacheDao().getAllUsersLocation()
    }
}
