package com.fenravex.utrackme.models

/**
 * picture is the only nullable field; every other property is non-null.
 */
data class AffiliateAd(var id:Int,
                       var program_name: String,
                       var title: String,
                       var description: String,
                       val picture: String? = null,
                       var link: String,
                       var created_at: Long)
