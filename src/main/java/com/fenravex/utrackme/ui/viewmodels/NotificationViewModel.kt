/*
 * getUnSeenNotifTotal asks the repository in viewModelScope and posts the count to unreadTotal,
 * which observers read through getUnreadTotal; the factory passes in the repository.
 */
package com.fenravex.utrackme.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenravex.utrackme.database.repositories.NotificationRepository
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/** The number of notifications the user has not seen yet. */
class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {

    private val unreadTotal = MutableLiveData<Int>()

    fun getUnreadTotal(): LiveData<Int> = unreadTotal

    fun getUnSeenNotifTotal() {
        viewModelScope.launch {
            try {
                val response = repository.getUnseenNotificationTotal().awaitResponse()
                // A failed status or a null body leaves the previous count in place.
                if (response.isSuccessful) response.body()?.let { unreadTotal.value = it }
            } catch (e: Exception) {
                // Errors are only printed; observers see no change.
                e.printStackTrace()
            }
        }
    }
}

/**
 * Returns a NotificationViewModel for any requested class.
 */
class NotificationViewModelFactory(private val repository: NotificationRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationViewModel(repository) as T
}
