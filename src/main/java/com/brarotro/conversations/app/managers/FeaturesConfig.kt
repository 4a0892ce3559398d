/*
 * Fixed set of channel identifiers held in one shared object; being a Set, it suits membership
 * checks, and its order is not something to rely on.
 */
package com.brarotro.conversations.app.managers

object FeaturesConfig {
    val channels: Set<String> = setOf(
        "SMS",
        "VIBER",
        "FACEBOOK_MESSENGER",
        "WHATSAPP",
        "RCS",
        "LINE",
        "LIVE_CHAT",
        "TELEGRAM",
        "GOOGLE_BUSINESS_MESSAGES",
        "APPLE_BUSINESS_CHAT",
        "CALLS",
        "KAKAO_SANGDAM",
        "VIBER_BOT",
        "INSTAGRAM_MESSAGING",
        "TWITTER_POST",
        "INSTAGRAM_POST",
        "FACEBOOK_POST",
        "GOOGLE_PLAY",
        "MULTICHANNEL",
        "INTERNAL",
        "EMAIL",
        "NO_CHANNEL"
    )
}
