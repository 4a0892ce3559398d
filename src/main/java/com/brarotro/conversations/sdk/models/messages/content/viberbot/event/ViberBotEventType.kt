/*
 * Lists the Viber bot event kinds as plain constants, including an UNKNOWN entry.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event

enum class ViberBotEventType {
    DELIVERED,
    SUBSCRIBED,
    UNSUBSCRIBED,
    CONVERSATION_STARTED,
    UNKNOWN,
}
