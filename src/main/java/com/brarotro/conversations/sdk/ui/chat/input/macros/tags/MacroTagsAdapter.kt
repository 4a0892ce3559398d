/*
 * Shows macro tags in a list diffed with MacroTagsDiffItemCallback, binds each Item to a
 * MacroTagViewHolder, and maps a row tap back to its MacroTag for onTagClicked.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brarotro.conversations.sdk.models.macro.MacroTag

internal class MacroTagsAdapter(
    private val onTagClicked: (MacroTag) -> Unit
) : ListAdapter<MacroTagsAdapter.Item, MacroTagViewHolder>(MacroTagsDiffItemCallback()) {

    data class Item(
        val tag: MacroTag,
        val isSelected: Boolean = false
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MacroTagViewHolder {
        return MacroTagViewHolder(parent, ::notifyTagClicked)
    }

    override fun onBindViewHolder(holder: MacroTagViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        } else {
            holder.clear()
        }
    }

    private fun notifyTagClicked(position: Int) {
        // Drops NO_POSITION (-1) and any position past the current list, such as a tap arriving
        // after submitList has shrunk it.
        if (position !in 0 until itemCount) return
        getItem(position)?.tag?.let(onTagClicked)
    }
}
