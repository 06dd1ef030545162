/*
 * Asks the backend whether the user's subscription is active and exposes the answer as LiveData
 * for the UI. The init block builds an authenticated ApiService from the token kept in the "prefs"
 * preferences and passes it to MyBillingRepository. checkSubscriptionActive then enqueues the
 * repository's call, and its callback turns the response into true or false on
 * isSubscriptionActive, or into a message on errorMessage.
 */
package com.fenravex.utrackme.billing

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.database.repositories.MyBillingRepository
import com.fenravex.utrackme.network.ApiService
import com.fenravex.utrackme.network.RetrofitBuilder
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "SubscriptionViewModel"
    private val _isSubscriptionActive = MutableLiveData<Boolean>()
    val isSubscriptionActive: LiveData<Boolean> get() = _isSubscriptionActive
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private lateinit var billingRepo: MyBillingRepository
    private lateinit var apiService: ApiService

    /**
     * apiService must be built before billingRepo, because the repository is constructed with it.
     */
    init {
        apiService = RetrofitBuilder.createServiceWithAuth(
            ApiService::class.java, TokenManager.getInstance(
                application.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            )
        )
        billingRepo = MyBillingRepository(apiService)
    }

    fun checkSubscriptionActive(
    ) {
        viewModelScope.launch {
            Log.i(TAG, "isSubscriptionActive: ")
            // enqueue runs the request asynchronously, so the coroutine finishes at once. If
            // checkSubscriptionStatus returns null, nothing is posted at all.
            billingRepo.checkSubscriptionStatus()?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "onResponseisSubscriptionActive: ${response.body()}")
                        // The whole body is turned into its string form and searched for "active";
                        // for example, a body of {"status":"active"} posts true.
                        if(response.body().toString().contains("active"))
                        _isSubscriptionActive.postValue(true)
                        else _isSubscriptionActive.postValue(false)
                    }else{
                        Log.d(TAG, "onResponseonResponseisSubscriptionActive: ${response.body()}")
                        _isSubscriptionActive.postValue(false)
                    }

                }

                // A transport failure leaves isSubscriptionActive unchanged and only reports the
                // throwable's message. postValue lets this be called off the main thread.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    t.printStackTrace()
                    Log.d(TAG, "onResponseisSubscriptionActive: ${t.message}")
                    _errorMessage.postValue(t.message)
                }

            })
        }
    }
}
