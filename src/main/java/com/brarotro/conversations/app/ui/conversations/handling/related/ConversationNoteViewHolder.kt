/*
 * Shows a note row whose text is a string resource id from the Note item, resolved through the
 * parent's context; reset blanks the text.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowConversationNoteBinding
import com.brarotro.conversations.app.models.ConversationAdapterItem

class ConversationNoteViewHolder(
    val parent: ViewGroup,
    private val binding: RowConversationNoteBinding = RowConversationNoteBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ConversationAdapterItem.Note) {
        // noteRes must be a valid string resource id, otherwise getString throws
        // Resources.NotFoundException.
        binding.note.text = parent.context.getString(item.noteRes)
    }

    fun reset() {
        binding.note.text = ""
    }
}
