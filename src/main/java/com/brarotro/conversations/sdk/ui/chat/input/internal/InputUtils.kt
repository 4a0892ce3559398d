/*
 * Decides what chat input may send on a given message channel: which content types and MIME types
 * it accepts, its message and file size limits, and whether captions, audio, location,
 * attachments, call links, macros and templates are allowed. The per-channel content type table
 * built in init drives the support checks. allowedMimeTypes picks a per-channel MIME map for each
 * content type, and mimeTypeToContentType and mimeTypesForChannel combine the two, so only types
 * the channel lists are ever considered. Several checks match channels by enum ordinal, so
 * reordering MessageChannel changes their results.
 */
package com.brarotro.conversations.sdk.ui.chat.input.internal

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

object InputUtils {

    /**
     * A channel missing from this map, such as RCS, is treated as supporting no content types:
     * lookups return UNKNOWN, empty lists or false.
     */
    private val contentTypes: Map<MessageChannel, List<ContentType>>

    /**
     * LOCATION is left out, so it never counts toward isAttachmentSupported and never adds MIME
     * types in mimeTypesForChannel.
     */
    private val attachmentContentTypes = listOf(
        ContentType.IMAGE, ContentType.VIDEO, ContentType.DOCUMENT, ContentType.AUDIO, ContentType.FILE
    )

    init {
        contentTypes = mapOf(
            MessageChannel.VIBER to listOf(ContentType.IMAGE, ContentType.FILE, ContentType.LOCATION, ContentType.DOCUMENT),
            MessageChannel.WHATSAPP to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.AUDIO, ContentType.DOCUMENT, ContentType.LOCATION),
            MessageChannel.FACEBOOK_MESSENGER to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.AUDIO, ContentType.DOCUMENT, ContentType.LOCATION),
            MessageChannel.APPLE_BUSINESS_CHAT to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.DOCUMENT, ContentType.LOCATION),
            MessageChannel.LINE to listOf(ContentType.IMAGE, ContentType.LOCATION, ContentType.DOCUMENT),
            MessageChannel.LIVE_CHAT to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.AUDIO, ContentType.DOCUMENT),
            MessageChannel.TELEGRAM to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.DOCUMENT),
            MessageChannel.VIBER_BOT to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.FILE, ContentType.LOCATION),
            MessageChannel.KAKAO_SANGDAM to listOf(ContentType.IMAGE),
            MessageChannel.INSTAGRAM_MESSAGING to listOf(ContentType.IMAGE),
            MessageChannel.GOOGLE_BUSINESS_MESSAGES to listOf(ContentType.IMAGE),
            MessageChannel.EMAIL to listOf(ContentType.IMAGE, ContentType.VIDEO, ContentType.DOCUMENT, ContentType.AUDIO)
        )
    }

    /**
     * Uses the Note map for every category whatever the channel. toSet removes a MIME type that
     * appears under more than one category, so the result has no duplicates.
     */
    fun allAttachmentMimeTypes(): Collection<String> =
        attachmentContentTypes
            .map { contentType -> ContentToMimeTypeMap.Note.getMimeTypes(contentType) }
            .flatten()
            .toSet()

    // Keyed by MessageChannel ordinal
    fun maxMessageLength(messageChannel: MessageChannel): Int {
        // For example, ordinal 20 gives 280 characters and ordinal 22 gives 350. Any ordinal not
        // listed gets 1000.
        return when (messageChannel.ordinal) {
            12 -> 5000
            3 -> 3000
            2 -> 2000
            18 -> 7000
            19 -> 2200
            20 -> 280
            22 -> 350
            else -> 1000
        }
    }

    /**
     * Limits are in bytes, so 5L * 1024 * 1024 is 5,242,880. WHATSAPP content types not named in
     * its branch, such as FILE, fall back to the same 10 MB that other channels get.
     */
    fun maxFileSize(
        messageChannel: MessageChannel,
        contentType: ContentType,
    ): Long = when (messageChannel) {
        MessageChannel.WHATSAPP -> when (contentType) {
            ContentType.IMAGE -> 5L * 1024 * 1024
            ContentType.VIDEO -> 16L * 1024 * 1024
            ContentType.AUDIO -> 16L * 1024 * 1024
            ContentType.DOCUMENT -> 100L * 1024 * 1024
            else -> 10L * 1024 * 1024
        }

        MessageChannel.APPLE_BUSINESS_CHAT -> 100L * 1024 * 1024
        else -> 10L * 1024 * 1024
    }

    /**
     * Pairs each content type the channel allows with that channel's MIME list and returns the
     * first type whose list contains mimeType. Because associateWith keeps insertion order, the
     * order in the channel's table settles ties. If a MIME type were in both FILE and DOCUMENT on
     * VIBER, FILE would win because it comes first in VIBER's list. A null mimeType or no match
     * gives UNKNOWN.
     */
    fun mimeTypeToContentType(mimeType: String?, channel: MessageChannel): ContentType {
        val contentTypes = contentTypes[channel] ?: emptyList<ContentType>()
        return contentTypes.associateWith { allowedMimeTypes(channel, it) }
            .filter {
                mimeType in it.value
            }.keys.firstOrNull() ?: ContentType.UNKNOWN
    }

    /**
     * Checks only the Note image list and ignores the channel. The match is an exact string
     * comparison.
     */
    fun isImage(type: String): Boolean {
        return ContentToMimeTypeMap.Note.getMimeTypes(ContentType.IMAGE).contains(type)
    }

    fun isCaptionSupported(mimeType: String?, channel: MessageChannel): Boolean {
        // The type is resolved for this channel first. A MIME type the channel does not accept
        // becomes UNKNOWN, so every branch below returns false for it.
        val type = mimeTypeToContentType(mimeType, channel)
        return when (channel) {
            MessageChannel.VIBER_BOT -> {
                type == ContentType.IMAGE || type == ContentType.VIDEO
            }

            MessageChannel.WHATSAPP -> {
                type == ContentType.IMAGE || type == ContentType.VIDEO
            }

            MessageChannel.TELEGRAM -> {
                type == ContentType.IMAGE || type == ContentType.VIDEO || type == ContentType.AUDIO
            }

            MessageChannel.VIBER -> {
                type == ContentType.FILE
            }

            MessageChannel.LIVE_CHAT -> {
                type == ContentType.IMAGE || type == ContentType.VIDEO
            }

            else -> false
        }
    }

    /**
     * Only attachment categories contribute, so LOCATION entries are skipped. Unlike
     * allAttachmentMimeTypes, duplicates are kept.
     */
    fun mimeTypesForChannel(channel: MessageChannel): Collection<String> =
        (contentTypes[channel] ?: emptyList())
            .filter { attachmentContentTypes.contains(it) }
            .map {
                allowedMimeTypes(channel, it)
            }.flatten().toList()

    private fun allowedMimeTypes(
        messageChannel: MessageChannel,
        contentType: ContentType,
    ): List<String> {
        // Any channel not named in these branches gets an empty list, so mimeTypeToContentType
        // returns UNKNOWN for every MIME type on it.
        return when (messageChannel) {
            MessageChannel.VIBER_BOT, MessageChannel.VIBER, MessageChannel.WHATSAPP, MessageChannel.FACEBOOK_MESSENGER,
            MessageChannel.KAKAO_SANGDAM, MessageChannel.INSTAGRAM_MESSAGING, MessageChannel.GOOGLE_BUSINESS_MESSAGES -> {
                ContentToMimeTypeMap.Default.getMimeTypes(contentType)
            }

            MessageChannel.APPLE_BUSINESS_CHAT -> {
                ContentToMimeTypeMap.AppleBusinessChat.getMimeTypes(contentType)
            }

            MessageChannel.LINE -> {
                ContentToMimeTypeMap.Line.getMimeTypes(contentType)
            }

            MessageChannel.LIVE_CHAT -> {
                ContentToMimeTypeMap.LiveChat.getMimeTypes(contentType)
            }

            MessageChannel.TELEGRAM -> {
                ContentToMimeTypeMap.Telegram.getMimeTypes(contentType)
            }

            MessageChannel.RCS -> {
                ContentToMimeTypeMap.Rcs.getMimeTypes(contentType)
            }

            MessageChannel.EMAIL -> {
                ContentToMimeTypeMap.Email.getMimeTypes(contentType)
            }

            else -> emptyList()
        }
    }

    private fun isPairSupported(channel: MessageChannel, contentType: ContentType): Boolean {
        // A channel with no table entry counts as unsupported rather than raising an error.
        return contentTypes[channel]?.contains(contentType) ?: false
    }

    fun isAudioSupported(channel: MessageChannel): Boolean {
        return isPairSupported(channel, ContentType.AUDIO)
    }

    fun isLocationSupported(channel: MessageChannel): Boolean {
        return isPairSupported(channel, ContentType.LOCATION)
    }

    fun isAttachmentSupported(channel: MessageChannel): Boolean {
        // True if the channel lists at least one attachment category. KAKAO_SANGDAM qualifies
        // through IMAGE alone.
        return attachmentContentTypes.any { isPairSupported(channel, it) }
    }

    // Unsupported channels are matched by MessageChannel ordinal
    fun isCallLinkSupported(channel: MessageChannel): Boolean {
        // This check, isMacroSupported and isTemplateSupported exclude the same four ordinals.
        // Every other channel returns true, including channels with no entry in the content type
        // table.
        return when (channel.ordinal) {
            5, 6, 15, 16 -> false
            else -> true
        }
    }

    // Unsupported channels are matched by MessageChannel ordinal
    fun isMacroSupported(channel: MessageChannel): Boolean {
        return when (channel.ordinal) {
            5, 6, 15, 16 -> false
            else -> true
        }
    }

    // Unsupported channels are matched by MessageChannel ordinal
    fun isTemplateSupported(channel: MessageChannel): Boolean {
        return when (channel.ordinal) {
            5, 6, 15, 16 -> false
            else -> true
        }
    }
}
