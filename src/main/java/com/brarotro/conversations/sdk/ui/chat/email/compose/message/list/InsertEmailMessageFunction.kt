/*
 * Wraps a repository as a suspend function value: every ChatItem.Message passed in is handed
 * unchanged to its insertMessage method, with no checks.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class InsertEmailMessageFunction(
    private val receiver: EmailChatRepository
) : suspend (ChatItem.Message) -> Unit {
    override suspend fun invoke(message: ChatItem.Message) {
        receiver.insertMessage(message)
    }
}
