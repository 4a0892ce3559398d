/*
 * Supplies a bare View as a chat row, with no content of its own. Its item type is Nothing, so
 * bind can never receive a value.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder

import android.view.View
import android.view.ViewGroup

import com.brarotro.conversations.sdk.ui.chat.list.adapter.BaseChatItemViewHolder

internal class PlaceholderViewHolder(
    parent: ViewGroup
): BaseChatItemViewHolder<Nothing>(
    View(parent.context)
) {
    // A placeholder has no content to bind.
    override fun bind(data: Nothing) {

    }
}
