/*
 * Links a customer number or address to an outbound call conversation through the view model's
 * linkCustomerToConversation.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.messages.MessageChannel

// START OF LinkCustomerToCall.kt

private suspend fun CreateConversationViewModel.linkCustomerToCall(
    conversation: OutboundCallConversation,
    to: String,
) {
    // The channel is always CALLS here, and only the conversationId is taken from the
    // conversation.
    linkCustomerToConversation(
        conversation.conversationId,
        to,
        MessageChannel.CALLS
    )
}

// END OF LinkCustomerToCall.kt
