/*
 * Holds one separator row of the conversation list. It inflates the row layout into the parent
 * without attaching it, shows the item's title from a string resource, and blanks the title on
 * reset.
 */
package com.brarotro.conversations.app.ui.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowConversationSeparatorBinding
import com.brarotro.conversations.app.models.ConversationAdapterItem

class ConversationSeparatorViewHolder(
    val parent: ViewGroup,
    private val binding: RowConversationSeparatorBinding = RowConversationSeparatorBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ConversationAdapterItem.Separator) {
        // The title is resolved through the parent's context, so titleRes must be a string
        // resource id.
        binding.title.text = parent.context.getString(item.titleRes)
    }

    fun reset() {
        binding.title.text = ""
    }
}
