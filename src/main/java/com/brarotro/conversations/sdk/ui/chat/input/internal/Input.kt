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

/**
 * User input from the chat composer, turned into channel-specific payloads. Each subtype either
 * builds content for the channels it supports, returns null for the other channels, or throws when
 * the kind of input cannot be sent that way at all. Callers must tell null (no mapping) apart from
 * an exception (wrong input type).
 */
internal sealed class Input {
    /**
     * Returns null when the channel is null or has no mapping for this input, so callers must
     * handle null and not assume every channel accepts every input.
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
         * Plain text maps to a Text payload on every listed channel. Channels not listed, and a
         * null channel, give null.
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
         * Public reply to a social post. commentId is set to mainCommentId, so the new comment is
         * linked as part of that main comment thread. Mentions are resolved against the message
         * text.
         */
        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            return SocialCommentData(
                isPrivate = false,
                mainCommentId = mainCommentId,
                originalPostId = postId,
                commentText = message,
                commentId = mainCommentId,
                mentions = extractSocialMentions(message, mentions)
            )
        }
    }

    /**
     * Only WhatsApp sends a real template; every other channel falls back to the plain message
     * text. Null fields become empty strings or an empty list, so the payload is always built even
     * when the template data is incomplete.
     */
    data class Template(
        val templateName: String?,
        val languageCode: String?,
        val parameters: List<String>?,
        val message: String?
    ) : Input() {
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            when (channel) {
                // An empty message gives an empty-text payload and never null.
                MessageChannel.SMS -> SmsContentData.Text(message ?: "")
                MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Text(message ?: "")
                MessageChannel.VIBER -> ViberContentData.Text(message ?: "")
                MessageChannel.WHATSAPP -> WhatsAppContentData.Template(
                    templateName = templateName ?: "",
                    language = languageCode ?: "",
                    parameters = parameters ?: emptyList()
                )

                MessageChannel.RCS -> RcsContentData.Text(message ?: "")
                MessageChannel.LIVE_CHAT -> LivechatContentData.Text(message ?: "")
                MessageChannel.LINE -> LineContentData.Text(message ?: "")
                MessageChannel.TELEGRAM -> TelegramContentData.Text(message = message ?: "")
                MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleBusinessMessagesContentData.Text(
                    message ?: ""
                )

                MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Text(message ?: "")
                MessageChannel.VIBER_BOT -> ViberBotContentData.Text(message ?: "")
                MessageChannel.INSTAGRAM_MESSAGING -> InstagramContentData.Text(message = message ?: "")
                else -> null
            }

        /**
         * Templates cannot be social comments; calling this always throws IllegalStateException.
         */
        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            error("Could not create SocialCommentData from Template input type.")
        }
    }

    /**
     * An internal note. It is never sent to a channel as a message; it only becomes a private
     * social comment.
     */
    data class Note(
        val message: String,
        val attachment: java.io.File? = null
    ) : Input() {
        /**
         * Always throws; callers must send notes through the social comment path.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData =
            error("Could not create CcaasMessageContentData from Note input type, use proper input type please.")

        override fun toSocialCommentData(
            postId: String,
            mainCommentId: String,
            mentions: Set<ChatMention>?
        ): SocialCommentData {
            // isPrivate true keeps the note hidden, and mentions are always empty even when some
            // are passed in.
            return SocialCommentData(
                isPrivate = true,
                mainCommentId = mainCommentId,
                originalPostId = postId,
                commentText = message,
                commentId = mainCommentId,
                mentions = emptyList()
            )
        }
    }

    /**
     * A local file not yet uploaded. Both conversions always throw, so it has to be turned into a
     * url-based input such as Image, Audio, Document, Video or File first.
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
         * A null url gives null for every channel; Telegram is the only channel here that carries
         * the caption.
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

    data class Document(
        val url: String?,
        val caption: String? = null,
        val fileName: String? = null
    ) : Input() {
        /**
         * A null url gives null. fileName is passed only to WhatsApp, Live chat and Telegram;
         * caption is never used.
         */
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
         * A null url gives null. The caption is passed only to WhatsApp, Live chat, Telegram and
         * Viber bot.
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
                    // The url is passed as both fileName and url.
                    MessageChannel.VIBER_BOT -> ViberBotContentData.Image(
                        fileName = it,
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
         * A null url gives null; fileSize is used only for Viber bot.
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
                        fileSize = fileSize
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

    data class File(
        val extension: String? = null,
        val url: String? = null,
        val caption: String? = null,
        val fileName: String? = null,
        val fileSize: Int? = null
    ) : Input() {
        /**
         * Only Viber and Viber bot accept generic files; all other channels give null.
         */
        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? =
            url?.let {
                when (channel) {
                    MessageChannel.VIBER -> ViberContentData.File(
                        url = it,
                        caption = caption?.ifBlank { null } ?: fileName
                    )

                    // A missing name or size is sent as "" or 0 and not left out.
                    MessageChannel.VIBER_BOT -> ViberBotContentData.File(
                        fileName = fileName ?: "",
                        url = it,
                        fileSize = fileSize ?: 0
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
         * Shortens an address to at most 100 characters. While it is too long and has more than
         * one comma-separated part, the middle part is dropped (index size / 2), so the first and
         * last parts, often the street and the country, are kept longest. Example: "a,b,c,d" loses
         * index 2 and becomes "a,b,d". A single part still too long is cut to its first 100
         * characters, which ends the loop.
         */
        private fun cutAddress(originalAddress: String): String {
            var selectedAddress = originalAddress
            while (selectedAddress.length > 100) {
                val addressParts = selectedAddress.split(",").toMutableList()
                val addressPartsSize = addressParts.size
                if (addressPartsSize > 1) {
                    // Removing a part always shortens the string by at least one character (the
                    // part plus one comma), so the loop always ends.
                    addressParts.removeAt(addressPartsSize / 2)
                    selectedAddress = addressParts.joinToString(",")
                } else {
                    // A plain cut can split a word or a surrogate pair; only the length bound is
                    // kept.
                    selectedAddress = selectedAddress.substring(0, 100)
                }
            }
            return selectedAddress
        }

        override fun toMessageContentData(channel: MessageChannel?): MessageContentData? {
            // Shadows the property, so every branch below gets the shortened address and never the
            // raw one.
            val address = this.cutAddress(address)
            // Missing coordinates become 0.0, so a location without latitude or longitude is still
            // sent, pointing at 0,0 and not rejected.
            val lat = latitude ?: 0.0
            val lon = longitude ?: 0.0
            return when (channel) {
                MessageChannel.VIBER -> ViberContentData.Location(
                    name = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Location(
                    title = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.WHATSAPP -> WhatsAppContentData.Location(
                    title = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.RCS -> RcsContentData.Location(
                    title = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.LINE -> LineContentData.Location(
                    title = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Location(
                    title = locationName,
                    address = address,
                    latitude = lat,
                    longitude = lon
                )

                MessageChannel.VIBER_BOT -> ViberBotContentData.Location(
                    title = locationName,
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
