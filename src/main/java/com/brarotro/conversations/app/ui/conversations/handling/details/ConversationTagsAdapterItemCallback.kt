/*
 * Lets DiffUtil match tags by id and redraw one only when Tag's equals reports a change, so a
 * renamed tag keeps its row.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.models.tag.Tag

class ConversationTagsAdapterItemCallback : DiffUtil.ItemCallback<Tag>() {
    override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem == newItem
}
