/*
 * Wraps a downstream collector: each value is cast to CurrentConversation, and only values with a
 * non-null id are emitted downstream.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.models.CurrentConversation
import kotlinx.coroutines.flow.FlowCollector

// Passes on only conversations that already have an id.
class MarkSeenConversationCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a CurrentConversation; any other value makes this cast throw.
        val conversation = value as CurrentConversation
        if (conversation.id != null) collector.emit(value)
    }
}
