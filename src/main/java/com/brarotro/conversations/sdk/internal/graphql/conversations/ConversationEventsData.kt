/*
 * Wraps a list of change-log events with value equality over that list; toString labels it
 * Conversation.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

class ConversationEventsData(val events: List<ConversationChangeLogEvent>) {
    override fun toString(): String = "Conversation(events=$events)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationEventsData) return false

        return events == other.events
    }

    override fun hashCode(): Int = events.hashCode()
}
