/*
 * Room access to messages_keys: stores page keys, looks them up by messageId and clears the table.
 */
package com.fenravex.utrackme.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessagesRemoteKeysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKey: List<MessagesRemoteKeys>)

    /**
     * Returns null when no keys are stored for that messageId.
     */
    @Query("SELECT * FROM messages_keys WHERE messageId = :msgId")
    suspend fun remoteKeysMessageId(msgId: Long): MessagesRemoteKeys?

    @Query("DELETE FROM messages_keys")
    suspend fun clearRemoteKeys()
}
