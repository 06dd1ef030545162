package com.fenravex.utrackme.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

/**
 * Lets a Java view model use a repository's suspend call: the call is built in the view model's
 * scope and sent, and its outcome reaches the callback on the main thread.
 */
fun <T> ViewModel.enqueue(request: suspend () -> Call<T>, callback: Callback<T>) {
    viewModelScope.launch { request().enqueue(callback) }
}
