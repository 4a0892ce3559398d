/*
 * Pulls the given conversation's call off hold through the voice service and returns the service
 * result untyped.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class PullCallOnHoldAction(
    private val owner: ConversationContext,
    private val conversationId: String
): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.communicator.voiceService.pullCallOnHold(conversationId)
    }
}
