/*
 * Lets a ViewModelProvider build MessageViewModel with its repository. A request for any class
 * that MessageViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.fenravex.utrackme.kotlin.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenravex.utrackme.kotlin.data.MessageRepository

class MessageViewModelFactory(private val repository: MessageRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MessageViewModel::class.java)) {
            return MessageViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
