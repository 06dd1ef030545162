/*
 * Each operation launches a coroutine in viewModelScope, awaits the repository's Retrofit call
 * with awaitResponse and writes the outcome to LiveData on the main thread. A failed status goes
 * through Utils.errorMessage, and a thrown exception's message goes to errorMessage. Sending
 * reloads the thread through loadChat, and ChatViewModelFactory passes in the repository.
 */
package com.fenravex.utrackme.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenravex.utrackme.kotlin.data.MessageRepository
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.utils.Utils
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/** The thread with one user: its messages, sending a new one and marking one read. */
class ChatViewModel(private val repository: MessageRepository) : ViewModel() {

    private val _chatMessages = MutableLiveData<List<Message>>()
    val chatMessages: LiveData<List<Message>> = _chatMessages

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    fun loadChat(userId: Int) {
        _progress.value = true
        viewModelScope.launch {
            try {
                val response = repository.getChatMessages(userId).awaitResponse()
                // A missing body or missing data gives an empty list, not an error.
                if (response.isSuccessful) _chatMessages.value = response.body()?.data.orEmpty()
                else _errorMessage.value = Utils.errorMessage(response)
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
            // Reached after both an answer and a caught exception.
            _progress.value = false
        }
    }

    /** Sends the text to the user, then reloads the thread so it shows. */
    fun sendMessage(userId: Int, title: String, body: String) {
        _progress.value = true
        viewModelScope.launch {
            try {
                val response = repository.sendUserMessage(userId, title, body).awaitResponse()
                // On success the reload goes through loadChat, which sets its own progress and
                // errors.
                if (response.isSuccessful) loadChat(userId)
                else _errorMessage.value = Utils.errorMessage(response)
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
            _progress.value = false
        }
    }

    fun markAsRead(msgId: Int) {
        viewModelScope.launch {
            try {
                // The answer is not inspected; only a thrown exception is reported.
                repository.markMessageAsRead(msgId).awaitResponse()
            } catch (e: Exception) {
                _errorMessage.value = e.message
            }
        }
    }
}

/**
 * modelClass is ignored: whatever class is asked for, a ChatViewModel is returned.
 */
class ChatViewModelFactory(private val repository: MessageRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(repository) as T
}
