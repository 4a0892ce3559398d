/*
 * Enumerates message channels, each with an isSocial flag that defaults to false; only
 * FACEBOOK_POST, INSTAGRAM_POST, TWITTER_POST and GOOGLE_PLAY set it true.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MessageChannel(val isSocial: Boolean = false) : SdkModel {
    SMS,
    VIBER,
    FACEBOOK_MESSENGER,
    WHATSAPP,
    RCS,
    UNKNOWN,
    EMAIL,
    LIVE_CHAT,
    UNUSED,
    VOICE,
    VIDEO,
    APPLE_BUSINESS_CHAT,
    LINE,
    GOOGLE_BUSINESS_MESSAGES,
    TELEGRAM,
    CALLS,
    INTERNAL,
    VIBER_BOT,
    FACEBOOK_POST(isSocial = true),
    INSTAGRAM_POST(isSocial = true),
    TWITTER_POST(isSocial = true),
    /**
     * INSTAGRAM_MESSAGING and TWITTER_DM stay non-social, unlike the post entries for the same
     * networks.
     */
    INSTAGRAM_MESSAGING,
    GOOGLE_PLAY(isSocial = true),
    KAKAO_SANGDAM,
    TWITTER_DM,
}
