/*
 * Wraps the repository insert as a callable object. Invoking it returns whatever insertMessage
 * returns, because the expression body passes the result straight through.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

/**
 * Inserts the given message through the repository.
 */
internal class InsertMessageReference(
    private val receiver: EmailChatRepository,
) {

    internal suspend operator fun invoke(referenceMessage: ChatItem.Message) =
        receiver.insertMessage(referenceMessage)
}
