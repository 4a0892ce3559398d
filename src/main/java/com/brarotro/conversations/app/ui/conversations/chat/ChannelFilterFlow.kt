/*
 * Exposes a flow of conversations as a cold flow of channels: each collect subscribes upstream and
 * routes values through ChannelFilterCollector, so conversations without a channel produce no
 * emission.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelFilterFlow(
    private val upstream: Flow<CurrentConversation>
) : Flow<ConversationChannel> {
    override suspend fun collect(collector: FlowCollector<ConversationChannel>) {
        upstream.collect(ChannelFilterCollector(collector))
    }
}
