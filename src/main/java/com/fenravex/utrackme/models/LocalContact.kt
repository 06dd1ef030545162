/*
 * Holds a contact's name and number as plain mutable strings.
 */
package com.fenravex.utrackme.models

data class LocalContact(var name: String, var number: String)
