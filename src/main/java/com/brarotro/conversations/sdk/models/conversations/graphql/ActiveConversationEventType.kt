/*
 * Lists the fifteen event kinds that ActiveConversationEvent.eventType can hold.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

/**
 * Reordering entries changes each ordinal, and renaming one breaks any valueOf lookup of the old
 * name.
 */
enum class ActiveConversationEventType {
    CONVERSATION_CREATED,
    CONVERSATION_UPDATED,
    CONVERSATION_REMOVED,
    CONVERSATION_CLOSED,
    CONVERSATION_STATUS_CHANGED,
    CONVERSATION_ASSIGNED,
    CONVERSATION_UNASSIGNED,
    CONVERSATION_SLA,
    CONVERSATION_CALLBACK,
    MESSAGE_RECEIVED,
    MESSAGE_SENT,
    MESSAGES_SEEN,
    MESSAGES_UNSEEN,
    CONVERSATION_CUSTOMER_NAME_CHANGED,
    MESSAGE_DELIVERY_FAILED
}
