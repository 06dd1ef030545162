/*
 * Exposes network connectivity as a LiveData<Boolean> that is true while a network is available
 * and false otherwise. The ConnectivityManager callback is registered in onActive and removed in
 * onInactive, so the system is only watched while something observes. Callbacks arrive off the
 * main thread, so every value goes through postValue.
 */
package com.fenravex.utrackme.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyInternetConnexionUtils(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {
    constructor(application: Application):this( application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)


    /**
     * Posting false first gives new observers a value at once; if onAvailable posts true before
     * the main thread delivers the false, observers see only the true.
     */
    override fun onActive() {
        super.onActive()
        val networkRequest = NetworkRequest.Builder()
            .build()
        postValue(false)
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)

    }

    /**
     * Initialized as a property during construction, so it already exists when onActive runs even
     * though it is declared below it.
     */
    private val networkCallback = object: ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("MyInternetConnexion", "onAvailable: $network")
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("MyInternetConnexion", "onLost: $network")
            // Wait a moment, off the callback thread, before reporting offline, another network may
            // take over
            CoroutineScope(Dispatchers.Default).launch {
                // E.g. if Wi-Fi drops and mobile data becomes the default within these 2000 ms,
                // isOnline returns true and no false is posted.
                delay(2000)
                if (!isOnline()){
                    postValue(false)
                }
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    fun isOnline(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
