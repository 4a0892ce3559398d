/*
 * Lists the message content types, each with a fixed integer index exposed through GraphqlEnum,
 * and makes them Parcelable. The indices run from 0 to 90 across 91 entries with no gaps, so each
 * index currently equals the entry's ordinal. The numbers are written out by hand rather than
 * taken from position. Inserting an entry in the middle would shift the ordinals but leave these
 * numbers unchanged, so the two would stop agreeing.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

/**
 * Content type of a message, each entry carrying its GraphQL enum index.
 */
@Suppress("KDocMissingDocumentation", "SpellCheckingInspection")
@Parcelize
enum class ContentType(override val graphqlEnumIndex: Int) : GraphqlEnum, Parcelable {

    TEXT(0),

    IMAGE(1),

    LOCATION(2),

    TEMPLATE(3),

    AUDIO(4),

    /**
     * UNKNOWN is an ordinary entry with index 5, placed among the media types rather than at
     * either end of the list.
     */
    UNKNOWN(5),

    VOICE(6),

    VIDEO(7),

    DOCUMENT(8),

    CONTACT(9),

    VOICE_CALL(10),

    VIDEO_CALL(11),

    BUTTON(12),

    TYPING_INDICATOR(13),

    LIST_PICKER(14),

    FILE(15),

    LIST_PICKER_RESPONSE(16),

    POSTBACK(17),

    WA_BUTTON_FEEDBACK(18),

    SURVEY_REQUEST(19),

    SURVEY_RESPONSE(20),

    MEDIA_TEMPLATE(21),

    FACEBOOK_TEMPLATE(22),

    PRE_CHAT_FORM(23),

    LC_QUICK_REPLY(24),

    TEXT_WITH_BUTTON(25),

    TEXT_WITH_IMAGE_AND_BUTTON(26),

    SUGGESTION_RESPONSE(27),

    ABC_MULTI_TYPE(28),

    FOLLOW(29),

    UNFOLLOW(30),

    CALL(31),

    EMAIL(32),

    CARD(33),

    CAROUSEL(34),

    TEXT_WITH_SUGGESTION(35),

    RICH_LINK(36),

    TIME_PICKER(37),

    TIME_PICKER_RESPONSE(38),

    BUTTON_RESPONSE(39),

    VIBER_BOT_STICKER(40),

    WHATSAPP_STICKER(41),

    VIBER_BOT_CAROUSEL(42),

    VIBER_BOT_EVENT(43),

    VIBER_BOT_VIDEO(44),

    VIBER_BOT_FILE(45),

    URL(46),

    LC_CAROUSEL(47),

    INSTAGRAM_STICKER(48),

    CALL_START(49),

    CALL_HANGUP(50),

    CALL_TRANSCRIPT(51),

    CALL_FILE(52),

    APPLE_CUSTOM_INTERACTIVE_CONTENT(53),

    APPLE_AUTH_REQUEST_CONTENT(54),

    APPLE_PAY_REQUEST_CONTENT(55),

    APPLE_PAY_RESPONSE(56),

    AUTHENTICATION_RESPONSE(57),

    CLOSE_CONVERSATION(58),

    BUTTON_LIST(59),

    KAKAO_SANGDAM_SESSION_EXPIRED(60),

    INSTAGRAM_TEMPLATE(61),

    SHARE(62),

    STORY_MENTION(63),

    CUSTOM_INTERACTIVE_RESPONSE(64),

    INTERACTIVE(65),

    INTERACTIVE_LIST_REPLY(66),

    INTERACTIVE_BUTTON_REPLY(67),

    LC_FORM_RESPONSE(68),

    PRODUCT(69),

    APPLE_QUICK_REPLY_CONTENT(70),

    QUICK_REPLY(71),

    WHATSAPP_PRODUCT(72),

    WHATSAPP_MULTI_PRODUCT(73),

    WHATSAPP_TEXT_WITH_ADDITIONAL_DATA(74),

    ORDER(75),

    TELEGRAM_CONTACT(76),

    FORM_RESPONSE(77),

    LINE_TEMPLATE(78),

    APPLE_FORM_CONTENT(79),

    LINE_POSTBACK_EVENT(80),

    LIVE_CHAT_KNOWLEDGE_BASE_ARTICLE(81),

    LIVE_CHAT_KNOWLEDGE_BASE_SEARCH(82),

    LINE_STICKER(83),

    INTERACTIVE_FLOW_REPLY(84),

    RCS_TEXT(85),

    RCS_FILE(86),

    RCS_CARD(87),

    RCS_CAROUSEL(88),

    /**
     * Adding a new entry after the last one with the next number, 91, keeps every existing index
     * and ordinal unchanged.
     */
    BUNDLE(89),

    /**
     * This is the highest index, 90.
     */
    PRIVATE_REPLY_TO_SOCIAL_COMMENT(90),

}
