/*
 * Tells RecyclerView's DiffUtil which conversation list items occupy the same slot and whether a
 * matched slot needs rebinding, so list updates can animate moves and changes.
 */
package com.brarotro.conversations.app.ui.conversations

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.app.models.ConversationAdapterItem

object ConversationDiff : DiffUtil.ItemCallback<ConversationAdapterItem>() {
    override fun areItemsTheSame(
        oldItem: ConversationAdapterItem,
        newItem: ConversationAdapterItem
    ): Boolean {
        // Data rows match only when their own areItemsTheSame agrees; any two Separator,
        // LinkConversation or Note items count as the same slot, and items of different kinds
        // never match.
        return (oldItem is ConversationAdapterItem.Data && newItem is ConversationAdapterItem.Data && oldItem.areItemsTheSame(newItem)) ||
                (oldItem is ConversationAdapterItem.Separator && newItem is ConversationAdapterItem.Separator) ||
                (oldItem is ConversationAdapterItem.LinkConversation && newItem is ConversationAdapterItem.LinkConversation) ||
                (oldItem is ConversationAdapterItem.Note && newItem is ConversationAdapterItem.Note)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: ConversationAdapterItem,
        newItem: ConversationAdapterItem
    ): Boolean {
        // Relies on the items' equals to decide whether a matched row is rebound.
        return oldItem == newItem
    }
}
