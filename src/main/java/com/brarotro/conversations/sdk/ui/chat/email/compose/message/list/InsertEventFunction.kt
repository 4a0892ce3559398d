/*
 * Adapts the repository's insertEvent to a suspend function value, so each ChatItem.Event passed
 * in is inserted unchanged and without filtering.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class InsertEventFunction(
    private val receiver: EmailChatRepository
) : suspend (ChatItem.Event) -> Unit {
    override suspend fun invoke(event: ChatItem.Event) {
        receiver.insertEvent(event)
    }
}
