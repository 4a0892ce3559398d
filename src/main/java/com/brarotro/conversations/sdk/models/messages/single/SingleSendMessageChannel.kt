/*
 * Names the channels a single sent message can go through, one constant per channel, with no
 * fields or behaviour beyond the enum itself.
 */
package com.brarotro.conversations.sdk.models.messages.single

enum class SingleSendMessageChannel {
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
}
