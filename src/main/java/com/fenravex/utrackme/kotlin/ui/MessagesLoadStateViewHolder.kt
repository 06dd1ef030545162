/*
 * Renders a Paging LoadState as a list row: create inflates the layout, the constructor wires
 * retry once, and bind switches the progress bar, error text and retry button for each state.
 */
package com.fenravex.utrackme.kotlin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.fenravex.utrackme.R
import com.fenravex.utrackme.databinding.LoadStateFooterHeaderBinding

class MessagesLoadStateViewHolder(
    private val binding: LoadStateFooterHeaderBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The retry callback is attached once per holder, so binding new states never stacks extra
        // listeners.
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    fun bind(loadState: LoadState) {
        val isError = loadState is LoadState.Error
        if (isError) {
            // Error text is set only on error; other states hide the old text instead of clearing
            // it.
            binding.errorMsg.text = (loadState as LoadState.Error).error.localizedMessage
        }
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = isError
        binding.errorMsg.isVisible = isError
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): MessagesLoadStateViewHolder {
            val binding = LoadStateFooterHeaderBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.load_state_footer_header, parent, false))
            return MessagesLoadStateViewHolder(binding, retry)
        }
    }
}
