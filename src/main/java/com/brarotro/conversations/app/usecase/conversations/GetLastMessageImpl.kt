/*
 * Asks for one message ordered by updatedAt descending, so the only entry is the most recently
 * updated one; a null response, null list or empty list gives null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.models.messages.Message
import javax.inject.Inject

class GetLastMessageImpl @Inject constructor(private val messagesManager: MessagesManager) :
    GetLastMessage {
    override suspend operator fun invoke(convId: String?): Message? {
        // A null convId is sent as an empty string.
        return messagesManager.getMessages(
            convId ?: "",
            limit = 1,
            orderBy = "updatedAt:DESC"
        )?.messages?.firstOrNull()
    }
}
