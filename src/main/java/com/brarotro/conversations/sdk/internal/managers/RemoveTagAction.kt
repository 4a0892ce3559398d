/*
 * Removes one tag from a conversation by passing the conversation id and tag straight to the
 * conversations service, returning its result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class RemoveTagAction(
    private val context: ConversationContext,
    private val conversationId: String,
    private val tag: String,
) {
    suspend operator fun invoke() = with(context.communicator as ApiCommunicator) {
        conversationsService.removeTag(conversationId, tag)
    }
}
