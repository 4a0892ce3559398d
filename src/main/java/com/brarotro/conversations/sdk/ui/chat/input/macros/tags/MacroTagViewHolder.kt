/*
 * Row for one macro tag that shows its name, shows a checkmark for the selected state, and reports
 * taps as the holder's adapter position.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.ui.databinding.RowMacroTagBinding
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.visible

internal class MacroTagViewHolder(
    private val parent: ViewGroup,
    onItemClicked: (position: Int) -> Unit,
    private val binding: RowMacroTagBinding = RowMacroTagBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at tap time, so it follows moves and may be
            // RecyclerView.NO_POSITION, which the adapter's range check rejects.
            onItemClicked(bindingAdapterPosition)
        }
    }

    fun bind(item: MacroTagsAdapter.Item) {
        binding.tagName.text = item.tag.name
        binding.checkmark.visible(item.isSelected)
    }

    /**
     * Blanks both views so a recycled holder shows no leftover tag for a null item.
     */
    fun clear() {
        binding.tagName.text = ""
        binding.checkmark.invisible()
    }
}
