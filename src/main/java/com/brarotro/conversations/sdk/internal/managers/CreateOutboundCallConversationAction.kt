/*
 * Passes the outbound call conversation data unchanged to the voice service through the parent's
 * communicator and returns that call's result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData

internal class CreateOutboundCallConversationAction(
    private val parent: ConversationContext,
    private val data: OutboundCallConversationData,
) {
    suspend fun execute() = parent.communicator.voiceService.createOutboundCallConversation(data)
}
