/*
 * Holds a fixed set of channel type names as plain strings, built once at class load for
 * membership checks.
 */
package com.brarotro.conversations.sdk.internal.managers;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ChannelTypes {
    /**
     * setOf keeps this order on iteration, drops duplicates, and is read-only through Kotlin's
     * API.
     */
    public static final Set<String> channelTypes = SetsKt.setOf(new String[]{"SMS", "VIBER", "FACEBOOK_MESSENGER", "WHATSAPP", "RCS", "LINE", "LIVE_CHAT", "TELEGRAM", "GOOGLE_BUSINESS_MESSAGES", "APPLE_BUSINESS_CHAT", "CALLS", "KAKAO_SANGDAM", "VIBER_BOT", "INSTAGRAM_MESSAGING", "TWITTER_POST", "INSTAGRAM_POST", "FACEBOOK_POST", "GOOGLE_PLAY", "MULTICHANNEL", "INTERNAL", "EMAIL", "NO_CHANNEL"});
}
