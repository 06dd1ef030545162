/*
 * Room access to the messages table: bulk upsert, a paged read ordered by ascending messageId, and
 * deletion of one message or of all messages.
 */
package com.fenravex.utrackme.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravex.utrackme.models.Message

@Dao
interface KotlinMessageDao {
    // in case of edition we can replace a record
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(repos: List<Message>)

    /**
     * Room invalidates this PagingSource whenever the messages table changes, and the pager then
     * asks for a new one.
     */
    @Query("SELECT * FROM messages ORDER BY messageId ASC")
    fun fetchFlowMessages(): PagingSource<Int, Message>

    @Query("DELETE FROM messages")
    suspend fun clearMessages()

    @Delete
    suspend fun delete(message: Message)

    @Query("DELETE FROM messages WHERE messageId == :msgId")
    suspend fun deleteMsgById(msgId: Int)
}
