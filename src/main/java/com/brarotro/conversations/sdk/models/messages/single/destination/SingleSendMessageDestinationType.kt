/*
 * Names the single-send destination kinds that SingleSendMessageDestination subclasses pass to its
 * constructor as their type tag.
 */
package com.brarotro.conversations.sdk.models.messages.single.destination

enum class SingleSendMessageDestinationType {
    PHONE_NUMBER,
    FACEBOOK_MESSENGER_USER,
    APPLE_BUSINESS_CHAT_USER,
    LINE_OFFICIAL_ACCOUNT_USER,
    LIVE_CHAT_REGISTRATION,
    EMAIL,
    GOOGLE_CONVERSATION,
    TELEGRAM,
    AGENT,
    VIBER_BOT
}
