/*
 * A paging adapter that renders a list of UiModel items, which are either message rows or
 * separator rows. getItemViewType maps each item to a layout id. onCreateViewHolder picks the
 * holder from that id, and onBindViewHolder casts the holder back to bind either the message with
 * the stored context or the separator text. The comparator lets DiffUtil match messages by
 * messageId and separators by description, then compare contents with equals.
 */
package com.fenravex.utrackme.kotlin.ui

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenravex.utrackme.R
import com.fenravex.utrackme.kotlin.viewmodels.UiModel

class MessagesAdapter(private val context: Context):
    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(UIMODEL_COMPARATOR) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than row_cardview gets a separator holder.
        return if (viewType == R.layout.row_cardview) {
            MessageViewHolder.create(parent)
        } else {
            SeparatorViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.MsgItem -> R.layout.row_cardview
            is UiModel.SeparatorItem -> R.layout.separator_view_item
            // A null item, such as a placeholder not yet loaded, throws here instead of getting a
            // view type.
            null -> throw UnsupportedOperationException("Unknown view")

        }
    }

    companion object {
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // Items count as the same only when both are the same subtype with equal keys, so
                // a message and a separator never match.
                return (oldItem is UiModel.MsgItem && newItem is UiModel.MsgItem &&
                        oldItem.message.messageId == newItem.message.messageId) ||
                        (oldItem is UiModel.SeparatorItem && newItem is UiModel.SeparatorItem &&
                                oldItem.description == newItem.description)
            }

            // When equals returns false for two matched items, DiffUtil has the row bound again.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                oldItem == newItem
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiModel = getItem(position)
        // A null item falls to the else branch, which leaves the holder unbound.
        uiModel.let {
            when (it) {
                is UiModel.MsgItem -> (holder as MessageViewHolder).bind(it.message,context)
                is UiModel.SeparatorItem -> (holder as SeparatorViewHolder).bind(it.description)
                else -> {}
            }
        }
    }

}
