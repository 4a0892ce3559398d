/*
 * Single-method contract that turns outbound call data into a Flow of the created conversation.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData

import kotlinx.coroutines.flow.Flow

fun interface CreateOutboundCallConversation {
  operator fun invoke(data: OutboundCallConversationData): Flow<OutboundCallConversation>
}
