/*
 * Derives a cold flow of chat types from a flow of channels; each collect runs upstream once,
 * converting every channel through ChatTypeMappingCollector in upstream order.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatTypeMappingFlow(
    private val upstream: Flow<ConversationChannel>,
    private val fragment: ConversationChatFragment
) : Flow<ChatType> {
    override suspend fun collect(collector: FlowCollector<ChatType>) {
        upstream.collect(ChatTypeMappingCollector(collector, fragment))
    }
}
