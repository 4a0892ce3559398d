package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.conversations.AddTagRequest

internal class AddTagCoroutine(
    private val conversationContext: ConversationContext,
    private val conversationId: String,
    private val tag: String
) {

    /**
     * Posts the tag to the conversation; the cast throws ClassCastException when the communicator
     * is not an ApiCommunicator.
     */
    internal suspend fun run(): Any? {
        return (conversationContext.communicator as ApiCommunicator).conversationsService.addTag(
            conversationId,
            AddTagRequest(tag)
        )
    }
}
