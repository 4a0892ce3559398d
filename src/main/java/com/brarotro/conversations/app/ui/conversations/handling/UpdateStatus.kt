/*
 * Changes this conversation's status by passing update data built with only the status argument to
 * the update use case. Unlike priority, the status parameter is non-null, and a null conversation
 * id is still sent as an empty string.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import unnamed.UpdateConversationUseCase

suspend fun Conversation.updateStatus(
    conversationStatus: ConversationStatus,
    updateConversationUseCase: UpdateConversationUseCase
) = updateConversationUseCase.update(
    id ?: "",
    UpdateConversationData(
        status = conversationStatus
    )
)
