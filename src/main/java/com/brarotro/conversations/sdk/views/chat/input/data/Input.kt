/*
 * Models what a user composes in the chat input and turns it into the outbound content shape each
 * messaging channel expects. Every variant of the sealed class implements
 * toSingleSendMessageContent, which uses a when over the channel to pick one channel-specific
 * content constructor. A null or unmapped channel falls to the else branch and yields null, so
 * callers must pick the channel first and handle a null result. Note and Attachment never convert
 * and throw IllegalStateException instead. Location rewrites its own address before mapping.
 */
package com.brarotro.conversations.sdk.views.chat.input.data

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.brarotro.conversations.sdk.models.messages.single.content.google.Representative
import com.brarotro.conversations.sdk.models.messages.single.content.google.RepresentativeType
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.Language
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent

/**
 * Because the class is sealed, a when over Input can be exhaustive, and the abstract method at the
 * end forces every variant to supply its own channel mapping.
 */
sealed class Input {
    data class Text(val message: String) : Input() {
        /**
         * Sends the same string as plain text on ten channels; no other field is involved, so the
         * result depends only on which channel is passed.
         */
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Text(message)
                MessageChannel.VIBER -> ViberContent.Text(message)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Text(message)
                MessageChannel.WHATSAPP -> WhatsAppContent.Text(message)
                MessageChannel.RCS -> RcsContent.Text(message)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.Text(message)
                MessageChannel.LINE -> LineContent.Text(message)
                MessageChannel.TELEGRAM -> TelegramContent.Text(message)
                // Unlike the other channels, Google text content also carries a Representative,
                // always of type HUMAN here.
                MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleContent.Text(
                    message,
                    representative = Representative(type = RepresentativeType.HUMAN)
                )
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Text(message)
                else -> null
            }
        }
    }

    /**
     * address is a var because conversion shortens it in place. The shortened value stays on the
     * object, so later equals, hashCode, copy and toString calls see the trimmed address rather
     * than the one passed in.
     */
    data class Location(
        val locationName: String? = null,
        var address: String = "",
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : Input() {
        /**
         * Trimming runs before the channel check, so the address is shortened even for channels
         * that return null. Live Chat, Telegram and Google have no Location branch and get null.
         */
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            // Shorten the address to at most 100 characters, dropping middle comma-separated parts first
            while (address.length > 100) {
                // Each pass splits on commas and drops one part, then re-checks the length. For
                // example, "a,b,c,d" (assumed longer than 100) has size 4, so index 2 ("c") is
                // removed, giving "a,b,d". Parts keep any spaces they had next to their commas,
                // and joining with "," restores the original separators.
                val splittedAddress = address.split(",").toMutableList()
                val splittedAddressSize = splittedAddress.size
                address = if (splittedAddressSize > 1) {
                    // size / 2 picks the middle part for odd counts; for example, 5 parts remove
                    // index 2. For two parts it removes index 1, so the first segment always
                    // survives.
                    splittedAddress.removeAt(splittedAddressSize / 2)
                    splittedAddress.joinToString(",")
                } else {
                    // With no comma left, the text is cut to its first 100 characters, which ends
                    // the loop on the next length check.
                    address.substring(0, 100)
                }
            }

            return when (channel) {
                // A null locationName becomes an empty string, while latitude and longitude are
                // passed through still nullable.
                MessageChannel.SMS -> SmsContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.VIBER -> ViberContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.WHATSAPP -> WhatsAppContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.RCS -> RcsContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.LINE -> LineContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Location(
                    locationName ?: "",
                    address,
                    latitude,
                    longitude
                )
                else -> null
            }
        }
    }

    /**
     * previewUrl is read only by the Viber and Line branches, and caption only by WhatsApp, Live
     * Chat and Telegram. Google Business Messages has no image branch and gets null.
     */
    data class Image(
        val url: String?,
        val previewUrl: String?,
        val caption: String? = null
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Image(url)
                MessageChannel.VIBER -> ViberContent.Image(url, previewUrl)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Image(url)
                MessageChannel.WHATSAPP -> WhatsAppContent.ImageWithCaption(url, caption)
                MessageChannel.RCS -> RcsContent.Image(url)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.ImageWithCaption(url, caption)
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Image(url)
                MessageChannel.LINE -> LineContent.Image(url, previewUrl)
                MessageChannel.TELEGRAM -> TelegramContent.ImageWithCaption(url, caption)
                else -> null
            }
        }
    }

    /**
     * fileName is not read by any branch. caption reaches only WhatsApp, Live Chat and Telegram,
     * and the other channels receive just the url.
     */
    data class Video(
        val url: String?,
        val caption: String? = null,
        val fileName: String? = null
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Video(url)
                MessageChannel.VIBER -> ViberContent.Video(url)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Video(url)
                MessageChannel.WHATSAPP -> WhatsAppContent.VideoWithCaption(url, caption)
                MessageChannel.RCS -> RcsContent.Video(url)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.VideoWithCaption(url, caption)
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Video(url)
                MessageChannel.LINE -> LineContent.Video(url)
                MessageChannel.TELEGRAM -> TelegramContent.VideoWithCaption(url, caption)
                else -> null
            }
        }
    }

    /**
     * Only the Telegram branch uses caption, and isRecording is not read during conversion, so it
     * does not change the content produced.
     */
    data class Audio(
        val url: String?,
        val caption: String? = null,
        val isRecording: Boolean = false
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Audio(url)
                MessageChannel.VIBER -> ViberContent.Audio(url)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Audio(url)
                MessageChannel.WHATSAPP -> WhatsAppContent.Audio(url)
                MessageChannel.RCS -> RcsContent.Audio(url)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.Audio(url)
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Audio(url)
                MessageChannel.LINE -> LineContent.Audio(url)
                MessageChannel.TELEGRAM -> TelegramContent.AudioWithCaption(url, caption)
                else -> null
            }
        }
    }

    /**
     * Viber and Google have no Document branch and get null. The WhatsApp and Telegram
     * DocumentWithCaption constructors receive fileName as their second argument, while the Live
     * Chat one receives caption.
     */
    data class Document(
        val url: String?,
        val caption: String? = null,
        val fileName: String? = null
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Document(url)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Document(url)
                MessageChannel.WHATSAPP -> WhatsAppContent.DocumentWithCaption(url, fileName)
                MessageChannel.RCS -> RcsContent.Document(url)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.DocumentWithCaption(url, caption)
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Document(url)
                MessageChannel.LINE -> LineContent.Document(url)
                MessageChannel.TELEGRAM -> TelegramContent.DocumentWithCaption(url, fileName)
                else -> null
            }
        }
    }

    /**
     * Notes have no outbound content form, so callers must handle them through another path before
     * asking for a channel mapping.
     */
    data class Note(val message: String) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            // This throws on every call, whatever the channel, including null.
            throw IllegalStateException("Could not create SingleSendMessageContent from Note input type, use proper input type please.")
        }
    }

    /**
     * Only Viber maps a File; every other channel, and null, returns null, so a File input is
     * sendable through this method only on Viber.
     */
    data class File(
        val extension: String? = null,
        val url: String? = null,
        val caption: String? = null
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.VIBER -> ViberContent.File(extension, url, caption)
                else -> null
            }
        }
    }

    /**
     * Holds a local java.io.File rather than a URL. The content types above take only url strings,
     * so this variant cannot be converted directly.
     */
    data class Attachment(
        val caption: String,
        val attachment: java.io.File,
        val isRecording: Boolean = false
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            // This always throws, so an Attachment must first be turned into a variant that
            // carries a URL.
            throw IllegalStateException("Could not create SingleSendMessageContent from Attachment input type, use proper input type please.")
        }
    }

    /**
     * Only the WhatsApp branch reads templateName, languageCode and parameters. Every other mapped
     * channel sends message alone, as text or, on Viber, as its Template type.
     */
    data class Template(
        val templateName: String?,
        val languageCode: String?,
        val parameters: List<String>?,
        val message: String?
    ) : Input() {
        override fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent? {
            return when (channel) {
                MessageChannel.SMS -> SmsContent.Text(message)
                MessageChannel.VIBER -> ViberContent.Template(message)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookContent.Text(message)
                // languageCode is wrapped in Language even when it is null, so WhatsApp always
                // receives a Language object.
                MessageChannel.WHATSAPP -> WhatsAppContent.Template(
                    templateName,
                    Language(languageCode),
                    parameters
                )
                MessageChannel.RCS -> RcsContent.Text(message)
                MessageChannel.LIVE_CHAT -> LiveChatOutboundContent.Text(message)
                MessageChannel.LINE -> LineContent.Text(message)
                MessageChannel.TELEGRAM -> TelegramContent.Text(message)
                MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleContent.Text(
                    message,
                    representative = Representative(type = RepresentativeType.HUMAN)
                )
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleContent.Text(message)
                else -> null
            }
        }
    }

    /**
     * A null return means the channel is null or this variant has no mapping for it. Some variants
     * throw instead of returning.
     */
    abstract fun toSingleSendMessageContent(channel: MessageChannel?): SingleSendMessageContent?
}
