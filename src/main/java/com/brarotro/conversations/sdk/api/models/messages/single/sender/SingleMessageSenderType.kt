/*
 * Lists sender kinds; PhoneNumberSender, TelegramSender, ViberBotSender and ZaloSender each
 * default their type to one constant from this list.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

enum class SingleMessageSenderType {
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
    UNKNOWN
}
