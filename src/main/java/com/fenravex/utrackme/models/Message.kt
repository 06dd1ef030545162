package com.fenravex.utrackme.models

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message, as the server sends it and as the messages table keeps it. sendDate is in seconds,
 * seen is 1 once the recipient has read it.
 */
@Entity(tableName = "messages")
data class Message(
    @PrimaryKey val messageId: Int,
    val title: String?,
    val body: String?,
    val sender: Int,
    val senderName: String?,
    val userPic: String?,
    val sendDate: Long,
    val seen: Int,
) {
    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.messageId == newItem.messageId

            override fun areContentsTheSame(oldItem: Message, newItem: Message) = oldItem == newItem
        }
    }
}
