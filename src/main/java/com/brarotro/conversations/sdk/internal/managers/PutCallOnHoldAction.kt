/*
 * Puts the given conversation's call on hold through the voice service and returns the service
 * result untyped.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class PutCallOnHoldAction(
    private val owner: ConversationContext,
    private val conversationId: String
): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.communicator.voiceService.putCallOnHold(conversationId)
    }
}
