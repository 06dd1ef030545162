/*
 * The request runs in viewModelScope with awaitResponse, and progress is raised around it. The
 * list reaches observers through LiveData, and the factory passes in the repository.
 */
package com.fenravex.utrackme.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenravex.utrackme.database.repositories.LocationHistoryRepository
import com.fenravex.utrackme.models.UserLocationInfo
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/** A member's positions on one day (date in epoch seconds). */
class LocationHistoryViewModel(private val repository: LocationHistoryRepository) : ViewModel() {

    private val _userLocationHistory = MutableLiveData<List<UserLocationInfo>>()
    val userLocationHistory: LiveData<List<UserLocationInfo>> = _userLocationHistory

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    fun getUserLocationHistory(userId: Int, date: Long) {
        _progress.value = true
        viewModelScope.launch {
            try {
                val response = repository.getUserLocationHistory(userId, date).awaitResponse()
                // A failed status, a null body or an exception all give an empty list, so
                // observers cannot tell an error from a day without positions.
                _userLocationHistory.value = if (response.isSuccessful) response.body().orEmpty() else emptyList()
            } catch (e: Exception) {
                _userLocationHistory.value = emptyList()
            }
            _progress.value = false
        }
    }
}

/**
 * Always builds a LocationHistoryViewModel, whatever class is requested.
 */
class LocationHistoryViewModelFactory(private val repository: LocationHistoryRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationHistoryViewModel(repository) as T
}
