/*
 * Implements MarkMessageAsUnseen by passing both ids unchanged to MessagesManager.markAsUnseen, so
 * the caller must supply the owning conversation id.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.MessagesManager
import javax.inject.Inject

class MarkMessageAsUnseenImpl @Inject constructor(
    private val messagesManager: MessagesManager,
) : MarkMessageAsUnseen {
    override suspend operator fun invoke(conversationId: String, messageId: String) {
        messagesManager.markAsUnseen(conversationId, messageId)
    }
}
