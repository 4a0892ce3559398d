/*
 * Converts a conversations query result into a list of conversation events, using the converter
 * held by the context.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent

internal class ConversationListMapper(
    private val source: ConversationsData,
    private val host: ConversationContext
) {
    fun map(): List<ConversationEvent>? {
        // Only the first conversation is read. No conversation or no events gives null; otherwise
        // each change-log fragment becomes one event, in order.
        return source.conversations.firstOrNull()?.events?.map {
            (host.conversationsConverter as ConversationConverter)
                .toConversationEvent(it.conversationChangeLogFragment)
        }
    }
}
