package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Base class for WhatsApp content definitions.
 */
sealed class WhatsAppContent(override val type: SingleSendMessageContentType) : SingleSendMessageContent {

    /**
     * WhatsApp text type message content.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(

        /**
         * Message text.
         */
        val text: String? = null,

        /**
         * Whether a preview of the URL in the text is shown.
         */
        val previewUrl: Boolean? = null

    ) : WhatsAppContent(SingleSendMessageContentType.TEXT)

    /**
     * WhatsApp audio content and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(

        /**
         * Url address where to download the audio content.
         */
        val url: String? = null

    ) : WhatsAppContent(SingleSendMessageContentType.AUDIO)

    /**
     * WhatsApp document with caption content and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DocumentWithCaption(

        /**
         * Url address where to download the document content.
         */
        val url: String? = null,

        /**
         * The caption text.
         */
        val caption: String? = null

    ) : WhatsAppContent(SingleSendMessageContentType.DOCUMENT)

    /**
     * WhatsApp image with caption content and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ImageWithCaption(

        /**
         * Url address where to download the image content.
         */
        val url: String? = null,

        /**
         * The caption text.
         */
        val caption: String? = null

    ) : WhatsAppContent(SingleSendMessageContentType.IMAGE)

    /**
     * WhatsApp video with caption content and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class VideoWithCaption(

        /**
         * Url address where to download the video content.
         */
        val url: String? = null,

        /**
         * The caption text.
         */
        val caption: String? = null

    ) : WhatsAppContent(SingleSendMessageContentType.VIDEO)

    /**
     * WhatsApp location content definition and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(

        /**
         * Location name text.
         */
        val name: String? = null,

        /**
         * Location address text.
         */
        val address: String? = null,

        /**
         * Location latitude.
         */
        val latitude: Double? = null,

        /**
         * Location longitude.
         */
        val longitude: Double? = null

    ) : WhatsAppContent(SingleSendMessageContentType.LOCATION)

    /**
     * WhatsApp template definition and type.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Template(

        /**
         * Template name
         */
        val elementName: String? = null,

        /**
         * Template language to be used
         */
        val language: Language? = null,

        /**
         * List of template parameters
         */
        val localizableParameters: List<String>? = null

    ) : WhatsAppContent(SingleSendMessageContentType.TEMPLATE)

    /**
     * Represents list of contacts which can be sent from the WhatsApp client.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Contacts(

        /**
         * See [WhatsAppContact] for the details.
         */
        val contacts: List<WhatsAppContact>? = null

    ) : WhatsAppContent(SingleSendMessageContentType.WHATSAPP_CONTACTS)

}
