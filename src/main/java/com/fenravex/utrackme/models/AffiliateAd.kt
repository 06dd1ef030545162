/*
 * Room entity for stored affiliate ads, keyed by id in column ad_Id of table affiliate_ads.
 */
package com.fenravex.utrackme.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only picture is nullable and defaulted, so every other field must be supplied.
 */
@Entity(tableName = "affiliate_ads")
data class AffiliateAd(@PrimaryKey @ColumnInfo(name = "ad_Id") var id:Int,
                       var program_name: String,
                       var title: String,
                       var description: String,
                       val picture: String? = null,
                       var link: String,
                       var created_at: Long)
