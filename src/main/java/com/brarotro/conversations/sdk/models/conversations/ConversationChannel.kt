/*
 * Lists the channels a conversation can use, each with its GraphQL enum index and a flag marking
 * social channels.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ConversationChannel(
    override val graphqlEnumIndex: Int,
    val isSocial: Boolean = false
) : GraphqlEnum {
    /**
     * Indexes run from 0 to 26 without gaps in declaration order, so a new constant needs its own
     * distinct index.
     */
    SMS(0),
    VIBER(1),
    FACEBOOK_MESSENGER(2),
    WHATSAPP(3),
    RCS(4),
    UNKNOWN(5),
    EMAIL(6),
    MULTICHANNEL(7),
    NO_CHANNEL(8),
    LIVE_CHAT(9),
    UNUSED(10),
    VOICE(11),
    VIDEO(12),
    APPLE_BUSINESS_CHAT(13),
    LINE(14),
    GOOGLE_BUSINESS_MESSAGES(15),
    TELEGRAM(16),
    CALLS(17),
    INTERNAL(18),
    /**
     * `isSocial` is true only for `FACEBOOK_POST`, `INSTAGRAM_POST`, `TWITTER_POST` and
     * `GOOGLE_PLAY`; every other channel keeps the default false.
     */
    FACEBOOK_POST(19, isSocial = true),
    INSTAGRAM_POST(20, isSocial = true),
    TWITTER_POST(21, isSocial = true),
    VIBER_BOT(22),
    INSTAGRAM_MESSAGING(23),
    GOOGLE_PLAY(24, isSocial = true),
    KAKAO_SANGDAM(25),
    TWITTER_DM(26)
}
