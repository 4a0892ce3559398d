/*
 * Kinds of destination; each destination class defaults its type to one entry, and Moshi
 * serializes it by name.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

enum class SingleMessageDestinationType {
    PHONE_NUMBER,
    FACEBOOK_MESSENGER_USER,
    APPLE_BUSINESS_CHAT_USER,
    LINE_OFFICIAL_ACCOUNT_USER,
    LIVE_CHAT_REGISTRATION,
    EMAIL,
    GOOGLE_CONVERSATION,
    TELEGRAM,
    AGENT,
    VIBER_BOT,
    UNKNOWN,
}
