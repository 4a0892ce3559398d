/*
 * Renders an event row in the message list by passing the item unchanged to the shared EventItem
 * composable.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.chat.list.compose.EventItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal object EventComposable : @Composable (ChatItem.Event) -> Unit {
    @Composable
    override fun invoke(item: ChatItem.Event) {
        EventItem(item)
    }
}
