/*
 * Shows a text-only separator row: create inflates the item layout against the parent without
 * attaching it, and bind sets the label.
 */
package com.fenravex.utrackme.kotlin.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravex.utrackme.R

class SeparatorViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The view is looked up once here, so each bind only assigns text.
     */
    private val description: TextView = view.findViewById(R.id.separator_description)

    fun bind(separatorText: String) {
        description.text = separatorText
    }

    companion object {
        fun create(parent: ViewGroup): SeparatorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.separator_view_item, parent, false)
            return SeparatorViewHolder(view)
        }
    }
}
