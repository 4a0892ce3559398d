/*
 * Passes each ChatItem.Message straight to the repository's insertMessage; it behaves the same as
 * InsertEmailMessageFunction, which calls the same method.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class InsertMessageFunction(
    private val receiver: EmailChatRepository
) : suspend (ChatItem.Message) -> Unit {
    override suspend fun invoke(message: ChatItem.Message) {
        receiver.insertMessage(message)
    }
}
