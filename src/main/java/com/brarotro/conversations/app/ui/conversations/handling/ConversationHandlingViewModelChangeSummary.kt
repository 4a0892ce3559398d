/*
 * Updates a conversation's summary through updateConversationUseCase and returns the updated
 * conversation.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

suspend fun ConversationHandlingViewModel.changeSummary(conversation: Conversation, summary: String): Conversation {
    // An unchanged summary skips the remote call and returns the same conversation object.
    return if (summary != conversation.summary)
        updateConversationUseCase(conversation.id ?: "",
            UpdateConversationData(summary = summary)
        )
    else conversation
}
