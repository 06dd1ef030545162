/*
 * Gives the message screens one place to reach both the remote ApiService and the local database.
 * The network methods return Retrofit Call objects for the caller to run, and the delete methods
 * act only on the local message table. getMessagesStream builds a paged Flow that reads from the
 * database, with a MessageRemoteMediator given the user id, the service and the database.
 */
package com.fenravex.utrackme.kotlin.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.JsonElement
import com.fenravex.utrackme.database.XtrackerDatabase
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.models.MessagesResponse
import com.fenravex.utrackme.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import retrofit2.Call

class MessageRepository(private val service: ApiService,
                        private val database: XtrackerDatabase
) {

    companion object { private const val NETWORK_PAGE_SIZE = 50}
    /**
     * The Call is only built here, not executed, so the caller must execute or enqueue it, and the
     * IO switch covers only its creation.
     */
    suspend fun getUnreadMessagesTotal(): Call<Int> = withContext(Dispatchers.IO) {
        service.getUnreadMessagesTotal()
    }

    suspend fun getChatMessages(userId: Int) : Call<MessagesResponse>  = withContext(Dispatchers.IO) {
         service.getChatMessages(userId)
    }

    suspend fun deleteMessageById(msgid:Int) {
            database.ktMessageDao().deleteMsgById(msgid)
    }

    suspend fun deleteMessage(message:Message) {
            database.ktMessageDao().delete(message)
    }

    suspend fun markMessageAsRead(msgId: Int): Call<JsonElement> = withContext(Dispatchers.IO) {
       service.markMessageAsRead(msgId)
    }

    suspend fun sendUserMessage(user: Int, title: String, body: String): Call<JsonElement> = withContext(Dispatchers.IO) {
        service.sendUserMessage(user, title, body)
    }

    fun getMessagesStream(userId: Int): Flow<PagingData<Message>> {
        // This is a lambda rather than one instance because Pager asks for a new PagingSource each
        // time the data is invalidated.
        val pagingSourceFactory = {database.ktMessageDao().fetchFlowMessages()}
         return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
             remoteMediator = MessageRemoteMediator(userId , service, database),
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = pagingSourceFactory
        ).flow

    }
}
