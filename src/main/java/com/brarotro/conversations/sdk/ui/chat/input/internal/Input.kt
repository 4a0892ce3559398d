/*
 * Models what a user sends from the chat composer as one closed set of input kinds, and turns each
 * kind into channel-specific message content or into a social-post comment. Uploaded files, map
 * places and template content are first turned into an Input. toMessageContentData then picks the
 * content class for the conversation's channel, returning null when that channel has no match for
 * the kind. createMessageData wraps that content with sender and recipient into MessageData. After
 * a send, toPublicSuccessEvent or toPublicErrorEvent turns the Input back into the public event
 * that matches its kind.
 */
package com.brarotro.conversations.sdk.ui.chat.input.internal

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContentData
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.brarotro.conversations.sdk.models.messages.content.google.GoogleBusinessMessagesContentData
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContentData
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContentData
import com.brarotro.conversations.sdk.models.messages.content.line.LineContentData
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContentData
import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData
import com.brarotro.conversations.sdk.models.messages.content.sms.SmsContentData
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContentData
import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContentData
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContentData
import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContentData
import com.brarotro.conversations.sdk.models.social.SocialCommentData
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.extractSocialMentions
import android.content.Context
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.utils.truncate

/**
 * Each variant answers both conversions itself. Those that cannot serve a target call error(),
 * which throws IllegalStateException, so callers must pick the conversion that suits the variant.
 */
internal sealed class Input {
    /**
     * A null result means the channel, including a null channel, has no content class for this
     * kind. The when falls through to else in that case.
     */
    abstract fun toMessageContentData(channel: MessageChannel?): MessageContentData?
    abstract fun toSocialCommentData(postId: String, mainCommentId: String, mentions: Set<ChatMention>?): SocialCommentData

    /**
     * Represents a text input for sending a message.
     *
     * @property message Text message to be send.
     */
    data class Text(
        val message: String
    ) : Input() {
        /**
         * A null channel, or any channel not listed below, reaches else and yields null. This is
         * the only variant that maps the INTERNAL channel.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            when (channel) {
                MessageChannel.SMS -> SmsContentData.Text(message)
                MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Text(message)
                MessageChannel.VIBER -> ViberContentData.Text(message)
                MessageChannel.WHATSAPP -> WhatsAppContentData.Text(message)
                MessageChannel.RCS -> RcsContentData.Text(message)
                MessageChannel.LIVE_CHAT -> LivechatContentData.Text(message)
                MessageChannel.LINE -> LineContentData.Text(message)
                MessageChannel.TELEGRAM -> TelegramContentData.Text(message)
                MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleBusinessMessagesContentData.Text(message)
                MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Text(message)
                MessageChannel.VIBER_BOT -> ViberBotContentData.Text(message)
                MessageChannel.KAKAO_SANGDAM -> KakaoContentData.Text(message)
                MessageChannel.INSTAGRAM_MESSAGING -> InstagramContentData.Text(message)
                MessageChannel.INTERNAL -> InternalContentData.Text(message)
                else -> null
            }

        /**
         * Public reply to a social post. replyTo is set to mainCommentId, so the new comment is
         * linked as part of that main comment thread. Mentions are resolved against the message
         * text.
         */
        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            // Both parentId and replyTo take mainCommentId, so no nested comment id is ever used
            // as the target.
            return SocialCommentData(
                internal = false,
                parentId = mainCommentId,
                postId = postId,
                message = message,
                replyTo = mainCommentId,
                mentions = message.extractSocialMentions(mentions)
            )
        }
    }

    /**
     * All fields are nullable. Only WhatsApp receives a real template built from templateName,
     * languageCode and parameters. Every other listed channel gets plain text from message, and
     * KAKAO_SANGDAM and INTERNAL fall to null.
     */
    data class Template(
        val templateName: String?,
        val languageCode: String?,
        val parameters: List<String>?,
        val message: String?
    ) : Input() {
        /**
         * Each missing message becomes an empty string rather than null. For example, message =
         * null on SMS gives SmsContentData.Text("").
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            when (channel) {
                MessageChannel.SMS -> SmsContentData.Text(message ?: "")
                MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Text(message ?: "")
                MessageChannel.VIBER -> ViberContentData.Text(message ?: "")
                // Missing pieces are replaced, not rejected. Template(null, "en", null, "hi")
                // gives a template named "" with language "en" and no parameters, and the message
                // text is ignored.
                MessageChannel.WHATSAPP -> WhatsAppContentData.Template(
                    templateName = templateName ?: "",
                    language = languageCode ?: "",
                    parameters = parameters ?: emptyList()
                )

                MessageChannel.RCS -> RcsContentData.Text(message ?: "")
                MessageChannel.LIVE_CHAT -> LivechatContentData.Text(message ?: "")
                MessageChannel.LINE -> LineContentData.Text(message ?: "")
                MessageChannel.TELEGRAM -> TelegramContentData.Text(text = message ?: "")
                MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleBusinessMessagesContentData.Text(
                    message ?: ""
                )

                MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Text(message ?: "")
                MessageChannel.VIBER_BOT -> ViberBotContentData.Text(message ?: "")
                MessageChannel.INSTAGRAM_MESSAGING -> InstagramContentData.Text(text = message ?: "")
                else -> null
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            // Templates cannot be posted as social comments, so this always throws.
            error("Could not create SocialCommentData from Template input type.")
        }
    }

    /**
     * A Note only becomes a hidden social comment. Turning it into channel message content throws.
     */
    data class Note(
        val message: String,
        val attachment: java.io.File? = null
    ) : Input() {
        /**
         * The return type is non-null because this branch never returns; error() throws
         * IllegalStateException instead.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData =
            error("Could not create CcaasMessageContentData from Note input type, use proper input type please.")

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            // internal true keeps the note hidden, and mentions are always empty even when some
            // are passed in.
            return SocialCommentData(
                internal = true,
                parentId = mainCommentId,
                postId = postId,
                message = message,
                replyTo = mainCommentId,
                mentions = emptyList()
            )
        }
    }

    /**
     * Holds a local file that has not become a URL yet. Both conversions throw, so it must be
     * turned into a URL-based variant before sending.
     */
    data class Attachment(
        val caption: String,
        val attachment: java.io.File,
        val isRecording: Boolean = false
    ) : Input() {
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData =
            error("Could not create CcaasMessageContentData from Attachment input type, use proper input type please.")

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData =
            error("Could not create SocialCommentData from Attachment input type, use proper input type please.")
    }

    /**
     * Represents a voice audio input for sending a message.
     *
     * @property url URL address to audio.
     */
    data class Audio(
        val url: String?,
        val caption: String? = null,
        val isRecording: Boolean = false
    ) : Input() {
        /**
         * A null url short-circuits to null for every channel. Telegram is the only channel that
         * also receives the caption. isRecording plays no part here and is read only by
         * toPublicSuccessEvent.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    MessageChannel.VIBER -> ViberContentData.Audio(it)
                    MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Audio(it)
                    MessageChannel.WHATSAPP -> WhatsAppContentData.Audio(it)
                    MessageChannel.RCS -> RcsContentData.Audio(it)
                    MessageChannel.LIVE_CHAT -> LivechatContentData.Audio(it)
                    MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Audio(it)
                    MessageChannel.LINE -> LineContentData.Audio(it)
                    MessageChannel.TELEGRAM -> TelegramContentData.Audio(it, caption)
                    else -> null
                }
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Audio input type.")
        }
    }

    /**
     * Only WhatsApp, LiveChat and Telegram receive fileName; the other listed channels get the URL
     * alone. A null url gives null.
     */
    data class Document(
        val url: String?,
        val caption: String? = null,
        val fileName: String? = null
    ) : Input() {
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Document(it)
                    MessageChannel.WHATSAPP -> WhatsAppContentData.Document(it, fileName)
                    MessageChannel.RCS -> RcsContentData.Document(it)
                    MessageChannel.LIVE_CHAT -> LivechatContentData.Document(it, fileName)
                    MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Document(it)
                    MessageChannel.LINE -> LineContentData.Document(it)
                    MessageChannel.TELEGRAM -> TelegramContentData.Document(it, fileName)
                    else -> null
                }
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Document input type.")
        }
    }

    /**
     * Represents a image input for sending a message.
     *
     * @property url URL address to the image.
     * @property previewUrl URL address to the image preview.
     * @property caption Optional caption.
     */
    data class Image(
        val url: String?,
        val previewUrl: String?,
        val caption: String? = null
    ) : Input() {
        /**
         * Caption is forwarded only to WhatsApp, LiveChat, Telegram and ViberBot. LINE and
         * Instagram get only the URL, without a preview. A null url gives null whatever the
         * channel.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    MessageChannel.VIBER -> ViberContentData.Image(it, previewUrl)
                    MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Image(
                        it,
                        previewUrl
                    )

                    MessageChannel.WHATSAPP -> WhatsAppContentData.Image(it, previewUrl, caption)
                    MessageChannel.RCS -> RcsContentData.Image(it, previewUrl)
                    MessageChannel.LIVE_CHAT -> LivechatContentData.Image(it, previewUrl, caption)
                    MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Image(
                        it,
                        previewUrl
                    )

                    MessageChannel.LINE -> LineContentData.Image(it)
                    MessageChannel.TELEGRAM -> TelegramContentData.Image(it, previewUrl, caption)
                    MessageChannel.VIBER_BOT -> ViberBotContentData.Image(
                        caption = caption,
                        url = it
                    )

                    MessageChannel.KAKAO_SANGDAM -> KakaoContentData.Image(it, previewUrl)
                    MessageChannel.INSTAGRAM_MESSAGING -> InstagramContentData.Image(it)
                    else -> null
                }
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Image input type.")
        }
    }

    data class Video(
        val url: String?,
        val caption: String? = null,
        val fileSize: Int? = null
    ) : Input() {
        /**
         * fileSize reaches only ViberBot. The caption goes to WhatsApp, LiveChat, Telegram and
         * ViberBot.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    MessageChannel.VIBER -> ViberContentData.Video(it)
                    MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Video(it)
                    MessageChannel.WHATSAPP -> WhatsAppContentData.Video(it, caption)
                    MessageChannel.RCS -> RcsContentData.Video(it)
                    MessageChannel.LIVE_CHAT -> LivechatContentData.Video(it, caption)
                    MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Video(it)
                    MessageChannel.LINE -> LineContentData.Video(it)
                    MessageChannel.TELEGRAM -> TelegramContentData.Video(it, caption)
                    MessageChannel.VIBER_BOT -> ViberBotContentData.Video(
                        it,
                        caption,
                        size = fileSize
                    )

                    else -> null
                }
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Video input type.")
        }
    }

    /**
     * Only Viber and ViberBot accept a generic file. Every other channel, or a null url, yields
     * null.
     */
    data class File(
        val extension: String? = null,
        val url: String? = null,
        val caption: String? = null,
        val fileName: String? = null,
        val fileSize: Int? = null
    ) : Input() {
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    // A blank caption counts as missing. Caption "  " with fileName "a.pdf" gives
                    // text "a.pdf", and caption null with fileName null gives null text.
                    MessageChannel.VIBER -> ViberContentData.File(
                        url = it,
                        text = caption?.ifBlank { null } ?: fileName
                    )

                    // Missing name and size become "" and 0, because this content needs non-null
                    // values.
                    MessageChannel.VIBER_BOT -> ViberBotContentData.File(
                        fileName = fileName ?: "",
                        url = it,
                        size = fileSize ?: 0
                    )
                    else -> null
                }
            }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from File input type.")
        }
    }

    data class Location(
        val locationName: String = "",
        val address: String = "",
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : Input() {

        /**
         * Shortens the address until it has at most 100 characters, preferring to drop whole
         * comma-separated parts over cutting text. Each pass either removes a part or makes a hard
         * cut, so the loop always ends.
         */
        private fun cutAddress(originalAddress: String): String {
            var selectedAddress = originalAddress
            while (selectedAddress.length > 100) {
                // Empty parts are kept as they are: "A,,B" splits into three parts, the middle one
                // empty.
                val addressParts = selectedAddress.split(",").toMutableList()
                val addressPartsSize = addressParts.size
                if (addressPartsSize > 1) {
                    // Drops the middle part at index size/2. With parts A,B,C,D the part at index
                    // 2 (C) goes and the result is "A,B,D". With two parts the last one goes.
                    addressParts.removeAt(addressPartsSize / 2)
                    selectedAddress = addressParts.joinToString(",")
                } else {
                    // Reached when one part still exceeds 100 characters. The hard cut keeps the
                    // first 100 characters, which ends the loop.
                    selectedAddress = selectedAddress.substring(0, 100)
                }
            }
            return selectedAddress
        }

        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? {
            // This local shadows the address property, so every branch below receives the
            // shortened text.
            val address = this.cutAddress(address)
            // A missing coordinate is sent as 0.0 rather than rejected. Location() with no
            // latitude is therefore sent at 0.0.
            val lat = latitude ?: 0.0
            val lon = longitude ?: 0.0
            // Seven channels support locations. Any other channel, or a null one, gives null.
            return when (channel) {
                MessageChannel.VIBER -> ViberContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.WHATSAPP -> WhatsAppContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.RCS -> RcsContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.LINE -> LineContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.VIBER_BOT -> ViberBotContentData.Location(
                    locationName = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                else -> null
            }
        }

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Location input type.")
        }
    }
}

/**
 * Chooses the MessageData wrapper from the runtime class of the content, so the content must come
 * from toMessageContentData or an equivalent. tag reaches only the Facebook Messenger and
 * Instagram branches through addTag, and isOutbound matters only for internal content.
 */
internal fun MessageContentData.createMessageData(
    from: String,
    to: String,
    tag: MessageTag? = null,
    isOutbound: Boolean? = null,
): MessageData =
    when (this) {
        is AppleBusinessChatContentData -> MessageData.AppleBusinessChat(from, to, this)
        is FacebookMessengerContentData -> MessageData.FacebookMessenger(from, to, addTag(tag))
        is GoogleBusinessMessagesContentData -> MessageData.GoogleBusinessMessages(from, to, this)
        is LineContentData -> MessageData.Line(from, to, this)
        is LivechatContentData -> MessageData.LiveChat(from, to, this)
        is RcsContentData -> MessageData.Rcs(from, to, this)
        is SmsContentData -> MessageData.Sms(from, to, this)
        is TelegramContentData -> MessageData.Telegram(from, to, this)
        is ViberContentData -> MessageData.Viber(from, to, this)
        is WhatsAppContentData -> MessageData.WhatsApp(from, to, this)
        is ViberBotContentData -> MessageData.ViberBot(from, to, this)
        is KakaoContentData -> MessageData.Kakao(from, to, this)
        is InstagramContentData -> MessageData.Instagram(from, to, addTag(tag))
        is InternalContentData -> {
            // Internal content needs an explicit direction. true gives OUTBOUND, false gives
            // INBOUND, and the default null throws IllegalArgumentException.
            val direction = if (isOutbound == true) Direction.OUTBOUND else if (isOutbound == false) Direction.INBOUND else
                throw IllegalArgumentException("Can not create MessageData for InternalContentData content, direction not detected.")
            MessageData.Internal(from, to, this, direction)
        }
        else -> throw IllegalArgumentException("Can not create MessageData for ${this::class.simpleName} content.")
    }

/**
 * Builds a location input from a map place, using road, house number and city as its title, with
 * the display name as a fallback.
 */
internal fun Place.toInput(context: Context): Input.Location {
    // Collapse runs of spaces left by missing address parts
    var title = "${address?.road ?: ""} ${address?.houseNumber ?: ""} ${address?.city ?: ""}".trim().replace(" +".toRegex(), " ")
    // Both a null displayName and a name without a comma give -1 here, which turns off the
    // fallback below.
    val displayNameComma = displayName?.indexOf(",") ?: -1

    // The check > 0 skips a comma at index 0, which would produce an empty title. For example,
    // "Cafe X, 1 Road, Town" gives title "Cafe X".
    if (title.isBlank() && displayNameComma > 0) {
        title = displayName?.substring(0, displayNameComma) ?: ""
    }

    // Whenever takeIfNotBlank yields null, the localized "unknown" string is used, so neither
    // field is left empty by this path.
    return Input.Location(
        locationName = title.takeIfNotBlank() ?: context.getString(R.string.unknown),
        address = displayName.takeIfNotBlank() ?: context.getString(R.string.unknown),
        latitude = lat,
        longitude = lon
    )
}

/**
 * Turns an uploaded file into the matching media input, using its public link as the URL. The
 * channel is passed on so the MIME mapping can depend on it.
 */
internal fun FileUpload.toInput(
    caption: String? = null,
    isRecording: Boolean = false,
    channel: MessageChannel,
): Input? {
    // Built from name and extension joined by a dot, then shortened by truncate; this name reaches
    // only Document and File.
    val displayFileName = "$fileName.$fileExtension".truncate()
    val truncatedCaption = caption?.truncate()
    // The category returned by InputUtils decides the variant. Any other category makes the whole
    // result null, so callers must handle an upload that cannot be sent.
    return when (
        InputUtils.mimeTypeToContentType(contentType, channel = channel)
    ) {
        // The thumbnail link becomes the preview, and only Image carries one.
        ContentType.IMAGE -> Input.Image(url = publicLink, previewUrl = thumbLink, caption = truncatedCaption)
        ContentType.VIDEO -> Input.Video(url = publicLink, caption = truncatedCaption, fileSize = fileSize)
        ContentType.AUDIO -> Input.Audio(url = publicLink, caption = truncatedCaption, isRecording = isRecording)
        ContentType.DOCUMENT -> Input.Document(url = publicLink, caption = truncatedCaption, fileName = displayFileName)
        ContentType.FILE -> Input.File(extension = fileExtension, url = publicLink, caption = truncatedCaption, fileName = displayFileName, fileSize = fileSize)
        else -> null
    }
}

/**
 * Only Text, Location, Template and Note have their own error events. Attachment, Audio, Document,
 * Image, Video and File all report SendError.Attachment.
 */
internal fun Input.toPublicErrorEvent(throwable: Throwable) = when (this) {
    is Input.Text -> ChatInputEvent.SendError.Text(throwable)
    is Input.Location -> ChatInputEvent.SendError.Location(throwable)
    is Input.Template -> ChatInputEvent.SendError.Template(throwable)
    is Input.Note -> ChatInputEvent.SendError.Note(throwable)
    else -> ChatInputEvent.SendError.Attachment(throwable) // Catches any other Input subclass
}

/**
 * Mirrors the error mapping, but a Note throws because no success event exists for it. Only Audio
 * passes isRecording on; the other media kinds use SendSuccess.Attachment without it.
 */
internal fun Input.toPublicSuccessEvent(message: Message) =
    when (this) {
        is Input.Text -> ChatInputEvent.SendSuccess.Text(message)
        is Input.Location -> ChatInputEvent.SendSuccess.Location(message)
        is Input.Template -> ChatInputEvent.SendSuccess.Template(message)
        is Input.Note -> error("Could not create ChatInputEvent.SendSuccess event for Input.Note")
        is Input.Audio -> ChatInputEvent.SendSuccess.Attachment(message, this.isRecording)
        else -> ChatInputEvent.SendSuccess.Attachment(message)
    }

/**
 * Maps template media and location content to inputs so they can go through the usual channel
 * conversion. Document gets no fileName, and Video gets no fileSize. Null location name or address
 * become "", which cutAddress leaves unchanged. Any other template content yields null.
 */
internal fun TemplateContent.toInput(): Input? =
    when (this) {
        is TemplateContent.Image -> Input.Image(url = url, previewUrl = thumbnailUrl, caption = caption)
        is TemplateContent.Audio -> Input.Audio(url = url, caption = caption)
        is TemplateContent.Video -> Input.Video(url = url, caption = caption)
        is TemplateContent.Document -> Input.Document(url = url, caption = caption)
        is TemplateContent.Location -> Input.Location(locationName = name ?: "", address = address ?: "", latitude = latitude, longitude = longitude)
        else -> null
    }
