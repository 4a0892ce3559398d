/*
 * Refreshes a created outbound call conversation by passing its conversationId to the view model's
 * updateConversation; being private, it is callable only within this file.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation

// START OF UpdateCreatedConversation.kt

private suspend fun CreateConversationViewModel.updateCreatedConversation(conversation: OutboundCallConversation) {
    updateConversation(conversation.conversationId)
}

// END OF UpdateCreatedConversation.kt
