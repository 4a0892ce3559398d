/*
 * Routes each live-work conversation event in the list, in order, to upsertConversation or
 * removeConversation based on its eventType, and only logs events whose type is null. Unassignment
 * is the one case that looks beyond the type: it compares the event's author with this
 * repository's agentId to decide between keeping and dropping the conversation.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEventType

import timber.log.Timber

internal suspend fun ConversationsRepoImpl.handleMyWorkEvents(events: List<ActiveConversationEvent>) {
    events.forEach { event ->
        Timber.tag(TAG).d("handleMyWorkEvent(${event.eventType}) $event")

        // Null is matched as its own branch, so an event whose type could not be recognized is
        // logged at error level and its payload is never applied.
        when(event.eventType) {
            ActiveConversationEventType.CONVERSATION_CREATED,
            ActiveConversationEventType.CONVERSATION_UPDATED,
            ActiveConversationEventType.CONVERSATION_STATUS_CHANGED,
            ActiveConversationEventType.CONVERSATION_ASSIGNED,
            ActiveConversationEventType.CONVERSATION_SLA,
            ActiveConversationEventType.CONVERSATION_CALLBACK,
            ActiveConversationEventType.CONVERSATION_CUSTOMER_NAME_CHANGED,
            ActiveConversationEventType.MESSAGE_RECEIVED,
            ActiveConversationEventType.MESSAGE_SENT,
            ActiveConversationEventType.MESSAGES_SEEN,
            ActiveConversationEventType.MESSAGES_UNSEEN,
            ActiveConversationEventType.MESSAGE_DELIVERY_FAILED ->
                upsertConversation(event.payload)

            // Removed and closed conversations both leave the list through the same removal path.
            ActiveConversationEventType.CONVERSATION_REMOVED,
            ActiveConversationEventType.CONVERSATION_CLOSED ->
                removeConversation(event.payload)

            // For example, authorAgentId "a1" with agentId "a1" upserts, while a null, blank or
            // different author removes the conversation.
            ActiveConversationEventType.CONVERSATION_UNASSIGNED -> {
                // Depends on who did the unassignment
                if (event.authorAgentId?.isNotBlank() == true && event.authorAgentId == agentId) {
                    // The agent unassigned it themselves, so it is kept and refreshed.
                    upsertConversation(event.payload)
                } else {
                    // Someone else unassigned it, or the author is unknown, so it is dropped.
                    removeConversation(event.payload)
                }
            }
            null ->
                Timber.tag(TAG).e("Unknown MyWork event: $event")
        }
    }
}
