/*
 * One messages_keys row per messageId, holding its previous and next page keys, each of which may
 * be null.
 */
package com.fenravex.utrackme.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_keys")
data class MessagesRemoteKeys(
    @PrimaryKey val messageId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
