package com.fenravex.utrackme.models

/**
 * A notification kept for its recipient (alerts, zone alerts, SOS): sender is the sender's name,
 * date is in seconds.
 */
data class Notification(
    val id: Int,
    val title: String?,
    val body: String?,
    val sender: String?,
    val date: Long,
)
