/*
 * Marks one conversation as seen through the conversations service, as a reusable suspend action
 * with no result.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class MarkConversationAsSeenAction(
    private val owner: ConversationContext,
    private val conversationId: String
): suspend () -> Unit {
    override suspend fun invoke() {
        owner.communicator.conversationsService.markAsSeen(conversationId)
    }
}
