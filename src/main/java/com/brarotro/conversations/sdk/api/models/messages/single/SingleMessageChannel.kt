/*
 * Enumerates the channel kinds a single message can use as twenty-five constants, the last being
 * UNKNOWN; declaration order fixes each constant's ordinal.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

enum class SingleMessageChannel {
    SMS,
    RCS,
    VIBER,
    WHATSAPP,
    VK,
    FACEBOOK_MESSENGER,
    APPLE_BUSINESS_CHAT,
    LINE_OFFICIAL_ACCOUNT,
    LIVE_CHAT,
    VOICE,
    VIDEO,
    ZALO_NOTIFICATION_SERVICE,
    EMAIL,
    GOOGLE_BUSINESS_MESSAGES,
    TELEGRAM,
    CALLS,
    CONVERSATION,
    VIBER_BOT,
    FACEBOOK_POST,
    INSTAGRAM_POST,
    TWITTER_TWEET,
    INSTAGRAM_MESSAGING,
    KAKAO_SANGDAM,
    TWITTER_DM,
    UNKNOWN,
}
