/*
 * Pairs each message content class with the channel and content type that identify it, in two
 * lookup tables: one from class to channel/type pair and one from pair back to class. The two
 * tables are kept by hand and are not exact inverses. Reading accepts pairs that writing never
 * produces, such as the call events and a second Google Business Messages type, while the WhatsApp
 * template class can be written but no pair reads back to it. Any class or pair missing from a
 * table gives null on lookup, so both tables must be updated together when a content kind is
 * added.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.api.models.messages.Content
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * Holds both tables as read-only values built once, when the object is first accessed. Both are
 * created with mapOf, so they keep their listing order, and if a key were listed twice the later
 * entry would silently replace the earlier one.
 */
internal object MessagesTransformationMaps {

    /**
     * Keyed by exact runtime class, so a lookup by a value's class only matches the leaf classes
     * listed here, never Content itself or a grouping type such as Content.Viber. For example,
     * Content.Viber.Image maps to (VIBER, IMAGE) and Content.Facebook.Text maps to
     * (FACEBOOK_MESSENGER, TEXT). No Content.Calls class appears, so looking up call content gives
     * null. When adding a content class, add it here and also add the matching pair to
     * deserializeMap, so that a value written out can be read back as the same class.
     */
    val serializeMap: Map<Class<out Content>, ChannelContentTypePair> = mapOf(
        Content.Sms.Text::class.java to ChannelContentTypePair(MessageChannel.SMS, ContentType.TEXT),
        Content.Viber.Text::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.TEXT),
        Content.Viber.Image::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.IMAGE),
        Content.Viber.Document::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.DOCUMENT),
        Content.Viber.Video::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.VIDEO),
        Content.Viber.Audio::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.AUDIO),
        Content.Viber.Location::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.LOCATION),
        Content.Viber.File::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.FILE),
        Content.Viber.Button::class.java to
            ChannelContentTypePair(MessageChannel.VIBER, ContentType.BUTTON),
        Content.Facebook.Text::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.TEXT),
        Content.Facebook.Image::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.IMAGE),
        Content.Facebook.Document::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.DOCUMENT),
        Content.Facebook.Video::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.VIDEO),
        Content.Facebook.Audio::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.AUDIO),
        Content.Facebook.Location::class.java to
            ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.LOCATION),
        Content.LiveChat.Text::class.java to
            ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.TEXT),
        Content.LiveChat.Image::class.java to
            ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.IMAGE),
        Content.LiveChat.Video::class.java to
            ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.VIDEO),
        Content.LiveChat.Audio::class.java to
            ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.AUDIO),
        Content.LiveChat.Document::class.java to
            ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.DOCUMENT),
        Content.WhatsApp.Text::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.TEXT),
        Content.WhatsApp.Image::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.IMAGE),
        Content.WhatsApp.Document::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.DOCUMENT),
        Content.WhatsApp.Video::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.VIDEO),
        Content.WhatsApp.Audio::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.AUDIO),
        Content.WhatsApp.Template::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.TEMPLATE),
        Content.WhatsApp.Contact::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.CONTACT),
        Content.WhatsApp.Location::class.java to
            ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.LOCATION),
        Content.RCS.Text::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.TEXT),
        Content.RCS.Image::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.IMAGE),
        Content.RCS.Video::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.VIDEO),
        Content.RCS.Audio::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.AUDIO),
        Content.RCS.Document::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.DOCUMENT),
        Content.RCS.Location::class.java to
            ChannelContentTypePair(MessageChannel.RCS, ContentType.LOCATION),
        Content.Line.Text::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.TEXT),
        Content.Line.Image::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.IMAGE),
        Content.Line.Document::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.DOCUMENT),
        Content.Line.Video::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.VIDEO),
        Content.Line.Audio::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.AUDIO),
        Content.Line.Location::class.java to
            ChannelContentTypePair(MessageChannel.LINE, ContentType.LOCATION),
        Content.Telegram.Text::class.java to
            ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.TEXT),
        Content.Telegram.Image::class.java to
            ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.IMAGE),
        Content.Telegram.Audio::class.java to
            ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.AUDIO),
        Content.Telegram.Video::class.java to
            ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.VIDEO),
        Content.Telegram.Document::class.java to
            ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.DOCUMENT),
        Content.GoogleBusinessMessages.Text::class.java to
            ChannelContentTypePair(MessageChannel.GOOGLE_BUSINESS_MESSAGES, ContentType.TEXT),
        Content.AppleBusinessChat.Text::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.TEXT),
        Content.AppleBusinessChat.Image::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.IMAGE),
        Content.AppleBusinessChat.Document::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.DOCUMENT),
        Content.AppleBusinessChat.Video::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.VIDEO),
        Content.AppleBusinessChat.Audio::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.AUDIO),
        Content.AppleBusinessChat.Location::class.java to
            ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.LOCATION),
    )

    /**
     * A lookup needs a pair equal to a listed key under ChannelContentTypePair's equals and
     * hashCode; any other combination, such as (SMS, IMAGE), returns null. Two keys can share a
     * class: (GOOGLE_BUSINESS_MESSAGES, TEXT) and (GOOGLE_BUSINESS_MESSAGES, TEXT_WITH_SUGGESTION)
     * both give Content.GoogleBusinessMessages.Text. Because serializeMap maps that class back to
     * TEXT only, a TEXT_WITH_SUGGESTION pair comes out as TEXT after a read-then-write round trip.
     * The CALLS pairs read into Content.Calls classes that serializeMap has no entry for, and
     * (WHATSAPP, TEMPLATE) is absent here even though serializeMap produces it.
     */
    val deserializeMap: Map<ChannelContentTypePair, Class<out Content>> = mapOf(
        ChannelContentTypePair(MessageChannel.SMS, ContentType.TEXT) to Content.Sms.Text::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.TEXT) to Content.Viber.Text::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.IMAGE) to Content.Viber.Image::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.DOCUMENT) to Content.Viber.Document::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.VIDEO) to Content.Viber.Video::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.AUDIO) to Content.Viber.Audio::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.LOCATION) to Content.Viber.Location::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.FILE) to Content.Viber.File::class.java,
        ChannelContentTypePair(MessageChannel.VIBER, ContentType.BUTTON) to Content.Viber.Button::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.TEXT) to Content.Facebook.Text::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.IMAGE) to Content.Facebook.Image::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.DOCUMENT) to Content.Facebook.Document::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.VIDEO) to Content.Facebook.Video::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.AUDIO) to Content.Facebook.Audio::class.java,
        ChannelContentTypePair(MessageChannel.FACEBOOK_MESSENGER, ContentType.LOCATION) to Content.Facebook.Location::class.java,
        ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.TEXT) to Content.LiveChat.Text::class.java,
        ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.IMAGE) to Content.LiveChat.Image::class.java,
        ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.VIDEO) to Content.LiveChat.Video::class.java,
        ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.AUDIO) to Content.LiveChat.Audio::class.java,
        ChannelContentTypePair(MessageChannel.LIVE_CHAT, ContentType.DOCUMENT) to Content.LiveChat.Document::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.TEXT) to Content.WhatsApp.Text::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.IMAGE) to Content.WhatsApp.Image::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.DOCUMENT) to Content.WhatsApp.Document::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.VIDEO) to Content.WhatsApp.Video::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.AUDIO) to Content.WhatsApp.Audio::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.CONTACT) to Content.WhatsApp.Contact::class.java,
        ChannelContentTypePair(MessageChannel.WHATSAPP, ContentType.LOCATION) to Content.WhatsApp.Location::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.TEXT) to Content.RCS.Text::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.IMAGE) to Content.RCS.Image::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.VIDEO) to Content.RCS.Video::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.AUDIO) to Content.RCS.Audio::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.DOCUMENT) to Content.RCS.Document::class.java,
        ChannelContentTypePair(MessageChannel.RCS, ContentType.LOCATION) to Content.RCS.Location::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.TEXT) to Content.Line.Text::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.IMAGE) to Content.Line.Image::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.DOCUMENT) to Content.Line.Document::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.VIDEO) to Content.Line.Video::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.AUDIO) to Content.Line.Audio::class.java,
        ChannelContentTypePair(MessageChannel.LINE, ContentType.LOCATION) to Content.Line.Location::class.java,
        ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.TEXT) to Content.Telegram.Text::class.java,
        ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.IMAGE) to Content.Telegram.Image::class.java,
        ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.VIDEO) to Content.Telegram.Video::class.java,
        ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.AUDIO) to Content.Telegram.Audio::class.java,
        ChannelContentTypePair(MessageChannel.TELEGRAM, ContentType.DOCUMENT) to Content.Telegram.Document::class.java,
        ChannelContentTypePair(MessageChannel.GOOGLE_BUSINESS_MESSAGES, ContentType.TEXT) to Content.GoogleBusinessMessages.Text::class.java,
        ChannelContentTypePair(MessageChannel.GOOGLE_BUSINESS_MESSAGES, ContentType.TEXT_WITH_SUGGESTION) to Content.GoogleBusinessMessages.Text::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.TEXT) to Content.AppleBusinessChat.Text::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.IMAGE) to Content.AppleBusinessChat.Image::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.DOCUMENT) to Content.AppleBusinessChat.Document::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.VIDEO) to Content.AppleBusinessChat.Video::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.AUDIO) to Content.AppleBusinessChat.Audio::class.java,
        ChannelContentTypePair(MessageChannel.APPLE_BUSINESS_CHAT, ContentType.LOCATION) to Content.AppleBusinessChat.Location::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.CALL) to Content.Calls.Call::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.CALL_START) to Content.Calls.Start::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.CALL_HANGUP) to Content.Calls.HangUp::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.CALL_TRANSCRIPT) to Content.Calls.Transcript::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.CALL_FILE) to Content.Calls.File::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.VIDEO_CALL) to Content.Calls.Video::class.java,
        ChannelContentTypePair(MessageChannel.CALLS, ContentType.VOICE_CALL) to Content.Calls.Voice::class.java,
    )

}
