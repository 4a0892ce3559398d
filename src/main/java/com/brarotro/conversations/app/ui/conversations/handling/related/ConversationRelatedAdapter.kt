/*
 * Extends ConversationAdapter with two extra row kinds for related conversations: an add-link row
 * and note rows. getItemViewType maps items to view types 2 and 3, onCreateViewHolder builds the
 * matching holder for those numbers, and onBindViewHolder binds them. Every other type is left to
 * the base adapter. The add callback and the parent status reach the add-link row only through
 * bind.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.models.ConversationAdapterItem.LinkConversation
import com.brarotro.conversations.app.models.ConversationAdapterItem.Note
import com.brarotro.conversations.app.ui.conversations.ConversationAdapter
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

class ConversationRelatedAdapter(
    onConversationClick: (ConversationArguments) -> Unit,
    private val onAddClick: (conversationId: String) -> Unit,
    private val parentConvStatus: ConversationStatus
) : ConversationAdapter(onConversationClick) {

    // View types 2 and 3 are handled here, everything else by ConversationAdapter
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        // LinkConversation is matched by equality rather than by type, so only that single object
        // maps to 2; these numbers must agree with onCreateViewHolder.
        LinkConversation -> 2
        is Note -> 3
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationAddLinkViewHolder -> holder.apply {
                // takeIf yields null when the item at this position is not LinkConversation, and
                // in that case the holder is reset instead of bound.
                when (getItem(position).takeIf { it is LinkConversation }) {
                    null -> reset()
                    else -> bind(onAddClick, parentConvStatus)
                }
            }
            is ConversationNoteViewHolder -> holder.apply {
                // A non-Note item leaves item null, so the row is cleared rather than keeping
                // stale note text.
                val item = getItem(position).let { if (it is Note) it else null }
                if (item != null) bind(item) else reset()
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Types 2 and 3 mirror getItemViewType; any other value is created by the base adapter.
        2 -> ConversationAddLinkViewHolder(parent)
        3 -> ConversationNoteViewHolder(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
