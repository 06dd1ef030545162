/*
 * Holds a user record, where only id and name must be non-null.
 */
package com.fenravex.utrackme.models

data class User(
    var id: Int,
    var name: String,
    var description: String?,
    var numItems: String?,
    var picture: String?,
)
