/*
 * Renders a date separator row in the email message list by passing the item unchanged to the
 * shared DateSeparatorItem composable.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.chat.list.compose.DateSeparatorItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal object DateSeparatorComposable : @Composable (ChatItem.DateSeparator) -> Unit {
    @Composable
    override fun invoke(item: ChatItem.DateSeparator) {
        DateSeparatorItem(item)
    }
}
