package com.fenravex.utrackme.models

/**
 * A group's details from g/i/{gId}; code is the invite code others join with.
 */
data class Group(val id: Int, val name: String, val desc: String?, val code: String)
