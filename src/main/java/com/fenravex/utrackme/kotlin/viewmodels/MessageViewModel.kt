/*
 * Serves the inbox screen in two ways. getUnreadMessagesTotal fetches a count over the network
 * into LiveData, which is read through getUnreadTotal. getAllMessages wraps each paged message as
 * a UI item and inserts date separators. The paged flow is cached in viewModelScope, so it
 * survives configuration changes and can be shared by collectors.
 */
package com.fenravex.utrackme.kotlin.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.fenravex.utrackme.kotlin.data.MessageRepository
import com.fenravex.utrackme.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/**
 * The inbox: the user's messages page by page, a date row before each new day, and the number of
 * unread messages.
 */
class MessageViewModel(private val repository: MessageRepository) : ViewModel() {

    private val unreadTotal = MutableLiveData<Int>()

    fun getUnreadTotal(): LiveData<Int> = unreadTotal

    fun getUnreadMessagesTotal() {
        viewModelScope.launch {
            try {
                val response = repository.getUnreadMessagesTotal().awaitResponse()
                // A failed response or a null body leaves the previous count untouched. The value
                // is set directly because viewModelScope runs on the main thread.
                if (response.isSuccessful) response.body()?.let { unreadTotal.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call builds and caches a new stream, so a screen should collect one returned flow
     * rather than call this repeatedly.
     */
    fun getAllMessages(userId: Int): Flow<PagingData<UiModel>> =
        repository.getMessagesStream(userId)
            .map { pagingData -> pagingData.map { UiModel.MsgItem(it) } }
            .map { pagingData ->
                pagingData.insertSeparators { before: UiModel.MsgItem?, after: UiModel.MsgItem? ->
                    val day = after?.let { Utils.myDateFormat(it.message.sendDate * 1000) }
                    // sendDate is multiplied by 1000 because it is in seconds. For messages dated
                    // A, A, B, one separator goes before the first (before is null), none between
                    // the two A messages, and one before B. The list end, where after is null,
                    // gets nothing.
                    if (day != null && (before == null || Utils.myDateFormat(before.message.sendDate * 1000) != day)) {
                        UiModel.SeparatorItem(day)
                    } else null
                }
            }
            .cachedIn(viewModelScope)
}
