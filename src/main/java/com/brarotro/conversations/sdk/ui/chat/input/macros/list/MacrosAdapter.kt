/*
 * Binds macros to rows and turns the rows' position callbacks into callbacks carrying the macro
 * id, diffing list updates by id through MacrosDiffItemCallback.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brarotro.conversations.sdk.models.macro.Macro

internal class MacrosAdapter(
    private val onPreviewClicked: (macroId: String) -> Unit,
    private val onMacroClicked: (macroId: String) -> Unit,
) : ListAdapter<Macro, MacroViewHolder>(MacrosDiffItemCallback()) {

    override fun onBindViewHolder(holder: MacroViewHolder, position: Int) {
        val item = getItem(position)
        // A null item blanks the row and removes its listeners instead of binding.
        if (item != null) {
            holder.bind(item)
        } else {
            holder.clear()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MacroViewHolder {
        // Each tap is looked up in currentList at that moment; a position of -1 or past the end,
        // or an item without an id, produces no callback.
        return MacroViewHolder(
            parent,
            onPreviewClicked = { position ->
                currentList.getOrNull(position)?.id?.let { onPreviewClicked(it) }
            },
            onItemClicked = { position ->
                currentList.getOrNull(position)?.id?.let { onMacroClicked(it) }
            },
        )
    }
}
