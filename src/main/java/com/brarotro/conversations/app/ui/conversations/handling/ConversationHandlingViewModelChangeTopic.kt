/*
 * Updates a conversation's topic through updateConversationUseCase and returns the updated
 * conversation.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

suspend fun ConversationHandlingViewModel.changeTopic(conversation: Conversation, topic: String): Conversation {
    // An unchanged topic skips the remote call and returns the given conversation as it is.
    return if (topic != conversation.topic)
        updateConversationUseCase(conversation.id ?: "",
            UpdateConversationData(topic = topic)
        )
    else conversation
}
