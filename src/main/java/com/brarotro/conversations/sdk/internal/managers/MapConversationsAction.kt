/*
 * Turns every event of an active-conversations response into an ActiveConversationEvent through
 * the context's ConversationConverter, in the same order. An empty event list yields an empty
 * list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsEventsData
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent

internal class MapConversationsAction(
    private val context: ConversationContext
) {

    operator fun invoke(response: ActiveConversationsEventsData): List<ActiveConversationEvent> {
        return response.events.map { event ->
            (context.conversationsConverter as ConversationConverter).toActiveConversationEvent(event.activeConversationEventFragment)
        }
    }
}
