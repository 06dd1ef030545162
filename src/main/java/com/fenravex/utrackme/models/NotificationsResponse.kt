/*
 * Maps one Gson-parsed page of notifications; only data has an explicit name, the other fields
 * bind by property name.
 */
package com.fenravex.utrackme.models

import com.google.gson.annotations.SerializedName

data class NotificationsResponse (@SerializedName("data") val data: List<Notification>,
                                  val current_page: Int,
                                  val next_page_url: String,
                                  val page: Int,
                                  val total: Int)
