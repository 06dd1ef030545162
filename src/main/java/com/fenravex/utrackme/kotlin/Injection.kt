/*
 * Builds repositories and ViewModel factories from a Context. Network-backed repositories get an
 * ApiService from RetrofitBuilder.createServiceWithAuth, with a TokenManager over the private
 * "prefs" preferences. Database-backed ones take XtrackerDatabase.getInstance. Each public
 * provider builds its repository anew on each call rather than keeping one in the object.
 * @JvmStatic lets Java code call these providers as static methods.
 */
package com.fenravex.utrackme.kotlin

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.database.XtrackerDatabase
import com.fenravex.utrackme.database.repositories.NotificationRepository
import com.fenravex.utrackme.kotlin.data.LocationCacheRepo
import com.fenravex.utrackme.kotlin.data.MessageRepository
import com.fenravex.utrackme.kotlin.viewmodels.MessageViewModelFactory
import com.fenravex.utrackme.network.ApiService
import com.fenravex.utrackme.network.RetrofitBuilder
import com.fenravex.utrackme.ui.viewmodels.ChatViewModelFactory
import com.fenravex.utrackme.ui.viewmodels.NotificationViewModelFactory

import kotlin.jvm.JvmStatic

object Injection {

    /**
     * Pairs the authenticated service with the database, and both message-based factories below
     * build on it.
     */
    private fun provideMessageRepository(context: Context): MessageRepository {
        val service = RetrofitBuilder.createServiceWithAuth(
            ApiService::class.java,
            TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        )
        val database = XtrackerDatabase.getInstance(context)
        return MessageRepository(service, database)
    }

    /**
     * Uses the same authenticated service setup as the message repository, but this repository
     * takes no database.
     */
    private fun provideNotificationRepository(context: Context): NotificationRepository {
        val service = RetrofitBuilder.createServiceWithAuth(
            ApiService::class.java,
            TokenManager.getInstance(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        )
        return NotificationRepository(service)
    }

    @JvmStatic
    fun provideUsersLocationsCacheRepo(context: Context): LocationCacheRepo {

        val database = XtrackerDatabase.getInstance(context)
        return LocationCacheRepo(
            database
        )
    }

    /**
     * Each call builds a new MessageRepository, so factories from separate calls never share one.
     */
    @JvmStatic
    fun provideViewModelFactory(context: Context): ViewModelProvider.Factory {
        return MessageViewModelFactory(provideMessageRepository(context))
    }

    @JvmStatic
    fun provideNotifViewModelFactory(context: Context): ViewModelProvider.Factory {
        return NotificationViewModelFactory(provideNotificationRepository(context))
    }

    @JvmStatic
    fun provideChatViewModelFactory(context: Context): ViewModelProvider.Factory {
        return ChatViewModelFactory(provideMessageRepository(context))
    }
}
