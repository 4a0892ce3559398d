/*
 * Turns each emitted CurrentConversation into a channel for the downstream collector, using
 * MULTICHANNEL for multichannel conversations.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFilterCollector<T>(
    private val collector: FlowCollector<ConversationChannel>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CurrentConversation fails here with ClassCastException, since T is
        // not checked.
        val conversation = value as CurrentConversation
        // A null isMultichannel counts as false, and a null channel skips the emit below.
        val channel = if (conversation.isMultichannel == true) ConversationChannel.MULTICHANNEL else conversation.channel
        channel?.let { collector.emit(it) }
    }
}
