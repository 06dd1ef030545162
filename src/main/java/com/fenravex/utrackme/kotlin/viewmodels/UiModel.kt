/*
 * Lets one list hold both message rows and text separator rows.
 */
package com.fenravex.utrackme.kotlin.viewmodels

import com.fenravex.utrackme.models.Message

sealed class UiModel {
    data class MsgItem(val message: Message) : UiModel()
    data class SeparatorItem(val description: String) : UiModel()
}
