/*
 * Lists the kinds of sender a single-send message can use; sender subclasses pass one to the base
 * class as their type tag.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

public enum class SingleSendMessageSenderType {
    PHONE_NUMBER,
    FACEBOOK_MESSENGER_PAGE,
    APPLE_BUSINESS_CHAT_ACCOUNT,
    LINE_OFFICIAL_ACCOUNT_SENDER,
    LIVE_CHAT_APPLICATION,
    ZALO_NOTIFICATION_SERVICE_SENDER,
    EMAIL,
    GOOGLE_AGENT,
    TELEGRAM,
    CONVERSATION,
    VIBER_BOT_SENDER,
}
