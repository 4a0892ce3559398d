/*
 * Diff rules for tag list entries, each a tag paired with a string resource id: rows are the same
 * item when tag names match and unchanged when both pair parts are equal.
 */
package com.brarotro.conversations.sdk.ui.chat.input.tag

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.models.messages.MessageTag

internal object TagDiffCallback : DiffUtil.ItemCallback<Pair<MessageTag, Int>>() {

    override fun areContentsTheSame(
        oldItem: Pair<MessageTag, Int>,
        newItem: Pair<MessageTag, Int>
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: Pair<MessageTag, Int>,
        newItem: Pair<MessageTag, Int>
    ): Boolean {
        return oldItem.first.name == newItem.first.name
    }
}
