/*
 * Maps each upstream channel to a ChatType through the fragment's getChatType and passes it
 * downstream; a non-channel value fails the cast.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

import kotlinx.coroutines.flow.FlowCollector

internal class ChatTypeMappingCollector<T>(
    private val collector: FlowCollector<ChatType>,
    private val fragment: ConversationChatFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(fragment.getChatType(value as ConversationChannel))
    }
}
