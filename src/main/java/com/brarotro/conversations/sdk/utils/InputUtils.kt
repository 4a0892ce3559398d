/*
 * Matches outgoing message content and attachment MIME types to what each messaging channel
 * accepts. Two fixed lookup tables drive it: one lists the accepted MIME strings for each content
 * type, and the other lists the content types each channel takes. Every support check, the
 * MIME-to-content-type resolution and the per-channel MIME list read only these two tables, so
 * editing a table changes all of those answers together. createSingleSendMessageData works
 * separately: it wraps typed content into a channel-specific send payload, choosing the sender and
 * destination wrappers from the content's runtime class. The object holds no mutable state.
 */
package com.brarotro.conversations.sdk.utils

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.ContentType.AUDIO
import com.brarotro.conversations.sdk.models.messages.ContentType.DOCUMENT
import com.brarotro.conversations.sdk.models.messages.ContentType.FILE
import com.brarotro.conversations.sdk.models.messages.ContentType.IMAGE
import com.brarotro.conversations.sdk.models.messages.ContentType.LOCATION
import com.brarotro.conversations.sdk.models.messages.ContentType.VIDEO
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel.APPLE_BUSINESS_CHAT
import com.brarotro.conversations.sdk.models.messages.MessageChannel.FACEBOOK_MESSENGER
import com.brarotro.conversations.sdk.models.messages.MessageChannel.LINE
import com.brarotro.conversations.sdk.models.messages.MessageChannel.LIVE_CHAT
import com.brarotro.conversations.sdk.models.messages.MessageChannel.RCS
import com.brarotro.conversations.sdk.models.messages.MessageChannel.SMS
import com.brarotro.conversations.sdk.models.messages.MessageChannel.TELEGRAM
import com.brarotro.conversations.sdk.models.messages.MessageChannel.VIBER
import com.brarotro.conversations.sdk.models.messages.MessageChannel.WHATSAPP
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.brarotro.conversations.sdk.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.sender.TelegramSender

object InputUtils {
    /**
     * MIME strings are matched by exact, case-sensitive equality, which is why "audio/amr" and
     * "audio/AMR" both appear. The PDF, Word and Excel types sit under both DOCUMENT and FILE. No
     * channel lists both of those content types, so the channel decides which one applies.
     * LOCATION and UNKNOWN have no entry here.
     */
    private val mimeTypesByContentType: Map<ContentType, List<String>> = mapOf(
        ContentType.IMAGE to listOf("image/jpeg", "image/png"),
        ContentType.VIDEO to listOf("application/mp4", "video/mp4"),
        ContentType.DOCUMENT to listOf(
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        ),
        ContentType.FILE to listOf(
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        ),
        ContentType.AUDIO to listOf(
            "audio/aac", "audio/mp4", "audio/amr", "audio/AMR",
            "audio/mpeg", "audio/ogg"
        )
    )

    /**
     * SMS maps to an empty list, so every check below answers false or empty for it. A channel
     * missing from this map gets the same result through the null fallbacks in the lookups.
     */
    private val contentTypesByChannel: Map<MessageChannel, List<ContentType>> = mapOf(
        RCS to listOf(IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION),
        VIBER to listOf(IMAGE, LOCATION, FILE),
        WHATSAPP to listOf(IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION),
        FACEBOOK_MESSENGER to listOf(IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION),
        APPLE_BUSINESS_CHAT to listOf(IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION),
        SMS to emptyList(),
        LINE to listOf(IMAGE, LOCATION),
        LIVE_CHAT to listOf(IMAGE, VIDEO, DOCUMENT),
        TELEGRAM to listOf(IMAGE, VIDEO, AUDIO, DOCUMENT)
    )

    /**
     * LOCATION is left out, so location support never counts as attachment support and never adds
     * MIME types.
     */
    private val attachmentContentTypes = listOf(IMAGE, VIDEO, DOCUMENT, AUDIO, FILE)

    /**
     * The from and to strings are passed unchanged into wrappers picked by the content's class.
     * RCS, SMS, Viber and WhatsApp all use the phone-number sender and destination. The tag
     * reaches only the Facebook payload and is ignored for every other content class. Any other
     * content class throws IllegalArgumentException naming that class.
     */
    fun SingleSendMessageContent.createSingleSendMessageData(
        from: String,
        to: String,
        tag: FacebookMessageTag? = null,
    ) = when (this) {
        is AppleContent -> SingleSendMessageData.AppleBusinessChat(
            from = AppleAccount(from),
            to = AppleUser(to),
            content = this,
        )
        is FacebookContent -> SingleSendMessageData.Facebook(
            from = FacebookPage(from),
            to = FacebookUser(to),
            content = this,
            tag = tag,
        )
        is GoogleContent -> SingleSendMessageData.GoogleBusinessMessages(
            from = GoogleAgent(from),
            to = GoogleConversation(to),
            content = this,
        )
        is LineContent -> SingleSendMessageData.Line(
            from = LineSender(from),
            to = LineUser(to),
            content = this,
        )
        is LiveChatOutboundContent -> SingleSendMessageData.LiveChat(
            from = LiveChatApplication(from),
            to = LiveChatRegistration(to),
            content = this,
        )
        is RcsContent -> SingleSendMessageData.Rcs(
            from = PhoneNumberSender(from),
            to = PhoneNumberDestination(to),
            content = this,
        )
        is SmsContent -> SingleSendMessageData.Sms(
            from = PhoneNumberSender(from),
            to = PhoneNumberDestination(to),
            content = this,
        )
        is TelegramContent -> SingleSendMessageData.Telegram(
            from = TelegramSender(from),
            to = TelegramChat(to),
            content = this,
        )
        is ViberContent -> SingleSendMessageData.Viber(
            from = PhoneNumberSender(from),
            to = PhoneNumberDestination(to),
            content = this,
        )
        is WhatsAppContent -> SingleSendMessageData.WhatsApp(
            from = PhoneNumberSender(from),
            to = PhoneNumberDestination(to),
            content = this,
        )
        else -> throw IllegalArgumentException("Can not create SingleSendMessageData for ${this.javaClass.simpleName} content.")
    }

    /**
     * A channel with no entry gives a null list, which becomes false.
     */
    private fun supportsContentType(channel: MessageChannel, contentType: ContentType) =
        contentTypesByChannel[channel]?.contains(contentType) ?: false

    /**
     * Returns true if any one of the five attachment types is listed. For example, LINE is true
     * through IMAGE alone, while SMS is false.
     */
    fun isAttachmentSupported(channel: MessageChannel): Boolean {
        return attachmentContentTypes.any { supportsContentType(channel, it) }
    }

    /**
     * For example, WHATSAPP and TELEGRAM return true, while VIBER and LINE return false.
     */
    fun isAudioSupported(channel: MessageChannel): Boolean {
        return supportsContentType(channel, AUDIO)
    }

    /**
     * The MIME type is first resolved against this channel's own content types, and the result is
     * then checked against a caption list for that channel. For example, "audio/mpeg" on TELEGRAM
     * resolves to AUDIO and returns true, but on WHATSAPP it returns false. A null or unmatched
     * MIME type resolves to UNKNOWN and returns false. Every channel not named here returns false
     * whatever the MIME type.
     */
    fun isCaptionSupported(mimeType: String?, channel: MessageChannel): Boolean {
        return when (channel) {
            WHATSAPP -> mimeTypeToContentType(mimeType, channel) in listOf(IMAGE, VIDEO, DOCUMENT)
            LIVE_CHAT -> mimeTypeToContentType(mimeType, channel) in listOf(IMAGE, VIDEO)
            TELEGRAM -> mimeTypeToContentType(mimeType, channel) in listOf(IMAGE, VIDEO, AUDIO)
            else -> false
        }
    }

    /**
     * For example, RCS and LINE return true, while TELEGRAM and LIVE_CHAT return false.
     */
    fun isLocationSupported(channel: MessageChannel): Boolean {
        return supportsContentType(channel, LOCATION)
    }

    /**
     * The MIME table is narrowed to the channel's content types, then to entries whose list
     * contains mimeType exactly, and the first remaining key in the MIME table's declaration order
     * wins. For example, "application/pdf" gives FILE on VIBER and DOCUMENT on WHATSAPP. A MIME
     * type the channel does not take, such as "audio/mpeg" on LINE, gives UNKNOWN, and so does a
     * null mimeType.
     */
    fun mimeTypeToContentType(mimeType: String?, channel: MessageChannel): ContentType {
        val contentTypes = contentTypesByChannel[channel] ?: emptyList()
        return mimeTypesByContentType
            .filterKeys { contentTypes.contains(it)}
            .filterValues { mimeTypes -> mimeTypes.contains(mimeType) }
            .keys
            .firstOrNull() ?: ContentType.UNKNOWN
    }

    /**
     * Keeps the channel's attachment content types, concatenates their MIME lists and removes
     * duplicates through toSet, which keeps first-seen order. For example, LIVE_CHAT yields 2
     * image, 2 video and 7 document strings, 11 in all. SMS and any unmapped channel yield an
     * empty set.
     */
    fun mimeTypesForChannel(channel: MessageChannel): Collection<String> =
        contentTypesByChannel[channel].orEmpty()
            .filter { attachmentContentTypes.contains(it) }
            .map { mimeTypesByContentType[it].orEmpty() }
            .flatten()
            .toSet()
}
