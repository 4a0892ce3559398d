/*
 * Wraps outbound call creation in a cold flow: the conversations manager is called only when the
 * flow is collected, and its single result is emitted.
 */
package com.brarotro.conversations.app.use_case.call

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.CreateOutboundCall

class CreateOutboundCallImpl(
    private val conversationsManager: ConversationsManager
) : CreateOutboundCall {

    /**
     * Each collection starts a new creation call, and a thrown error reaches the collector.
     */
    override fun invoke(data: OutboundCallConversationData): Flow<OutboundCallConversation> =
        flow { emit(conversationsManager.createOutboundCallConversation(data)) }
}
