/*
 * Shows one macro row: it inflates the row binding unless one is passed in, reports taps on the
 * preview control and on the whole row as the holder's current adapter position, and writes the
 * macro's name on bind.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.ui.databinding.RowMacroBinding

internal class MacroViewHolder(
    private val parent: ViewGroup,
    onPreviewClicked: (position: Int) -> Unit,
    onItemClicked: (position: Int) -> Unit,
    private val binding: RowMacroBinding = RowMacroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.preview.setOnClickListener {
            // The position is read when the tap happens, so it can be NO_POSITION (-1) if the row
            // is being removed; the adapter's lookup turns that into no callback.
            onPreviewClicked(bindingAdapterPosition)
        }
        itemView.setOnClickListener {
            onItemClicked(bindingAdapterPosition)
        }
    }

    fun bind(macro: Macro) {
        binding.macroName.text = macro.name
    }

    /**
     * Blanks the name and detaches both click listeners; bind does not set them again, so a
     * cleared holder stays unclickable after a later bind.
     */
    fun clear() {
        binding.apply {
            macroName.text = ""
            preview.setOnClickListener(null)
            root.setOnClickListener(null)
        }
    }
}
