/*
 * Wraps ConversationsManager.createOutboundCallConversation in a cold flow. Nothing is created
 * until the flow is collected, and each collection calls the manager again and emits exactly one
 * conversation.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CreateOutboundCallConversationImpl @Inject constructor(
  private val conversationsManager: ConversationsManager,
) : CreateOutboundCallConversation {
  override fun invoke(data: OutboundCallConversationData): Flow<OutboundCallConversation> = flow {
    // Any exception thrown by the manager propagates to the collector, and nothing is emitted.
    val conversation = conversationsManager.createOutboundCallConversation(data)
    emit(conversation)
  }

}
