/*
 * A RecyclerView row offering the choice of no form. It reuses the expandable-item layout with
 * fixed grey text and passes taps to a callback.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowExpandableItemBinding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

class NoneFormsViewHolder(parent: ViewGroup, binding: RowExpandableItemBinding = RowExpandableItemBinding
    .inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The text and colour never vary, so they are set once when the holder is created rather than
     * in bind.
     */
    init {
        binding.value.text = parent.context.getString(R.string.select_none_form)
        binding.value.setTextColor(parent.context.getColorCompat(R.color.cm_color_dark_gray))
    }

    fun bind(onSelected: () -> Unit) {
        // Each bind replaces the listener, so a recycled holder only calls the latest callback.
        itemView.setOnClickListener {
            onSelected()
        }
    }
}
