package com.brarotro.conversations.sdk.models.messages.content.viberbot

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.ViberBotButtonGrid
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventType
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentConversationStarted
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentDelivered
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentSubscribed
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content.ViberBotEventContentUnsubscribed
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class ViberBotContent(
    override val contentType: ContentType
) : MessageContent {

    /**
     * Every subclass, Event included, reports VIBER_BOT as its channel. Like contentType, this
     * value is not stored per instance, so no payload or parcel can change it.
     */
    override val channel = MessageChannel.VIBER_BOT

    abstract val keyboard: ViberBotKeyboard?
    abstract val fromDetails: ViberBotSenderDisplayInfo?

    /**
     * [ViberBotContent] with [ContentType.TEXT]
     * @property [text] text of a message.
     * @property [showPreviewUrl] Defines if URL preview should be shown
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
        val showPreviewUrl: Boolean? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null,
    ) : ViberBotContent(ContentType.TEXT), Parcelable

    /**
     * [ViberBotContent] with [ContentType.IMAGE]
     * @property [caption] image caption
     * @property [url] url of an image
     * @property [previewUrl] url of a preview image
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val caption: String? = null,
        val url: String? = null,
        val previewUrl: String? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.IMAGE), Parcelable

    /**
     * [ViberBotContent] with [ContentType.VIBER_BOT_VIDEO]
     * @property [url] url of a message video
     * @property [thumbnailUrl] url of a thumbnail image
     * @property [size] size of video
     * @property [duration] length of the video
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val caption: String? = null,
        val url: String? = null,
        val thumbnailUrl: String? = null,
        val fileName: String? = null,
        val size: Int? = null,
        val duration: Int? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.VIBER_BOT_VIDEO), Parcelable

    /**
     * [ViberBotContent] with [ContentType.VIBER_BOT_FILE]
     * @property [fileName] name of a message file
     * @property [url] url of a file
     * @property [size] file size
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class File(
        val fileName: String? = null,
        val url: String? = null,
        val size: Int? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.VIBER_BOT_FILE), Parcelable

    /**
     * [ViberBotContent] with [ContentType.VIBER_BOT_STICKER]
     * @property [id] sticker ID
     * @property [url] url of a sticker
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Sticker(
        val id: String? = null,
        val url: String? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.VIBER_BOT_STICKER), Parcelable

    /**
     * [ViberBotContent] with [ContentType.LOCATION]
     * @property [locationName] location name
     * @property [address] address of location
     * @property [latitude] latitude of location
     * @property [longitude] longitude of location
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.LOCATION), Parcelable

    /**
     * [ViberBotContent] with [ContentType.URL]
     * @property [url] full URL link
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Url(
        val url: String? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.URL), Parcelable

    /**
     * [ViberBotContent] with [ContentType.VIBER_BOT_CAROUSEL]
     * @property [heightScale] height of content in carousel
     * @property [backgroundColor] background color for text behind images
     * @property [buttonGrid] buttons shown in the carousel
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Carousel(
        val heightScale: Int? = null,
        val backgroundColor: ViberBotColor? = null,
        val buttonGrid: ViberBotButtonGrid? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null
    ) : ViberBotContent(ContentType.VIBER_BOT_CAROUSEL), Parcelable

    /**
     * [ViberBotContent] with [ContentType.VIBER_BOT_EVENT]
     * @property [eventType] type of the event
     */
    sealed class Event(
        val eventType: ViberBotEventType
    ) : ViberBotContent(ContentType.VIBER_BOT_EVENT) {

        /**
         * eventType is not a constructor parameter here. It is fixed by which Event subclass is
         * built, so the payload and the parcel never carry it and cannot contradict it. Choosing
         * the subclass is what sets the event type.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Delivered(
            val eventContent: ViberBotEventContentDelivered? = null,
            override val keyboard: ViberBotKeyboard? = null,
            override val fromDetails: ViberBotSenderDisplayInfo? = null,
        ) : Event(ViberBotEventType.DELIVERED), Parcelable

        /**
         * Same shape as Delivered. Only the eventContent type and the fixed event type differ, and
         * eventContent may be null when the event arrives without a body.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Subscribed(
            val eventContent: ViberBotEventContentSubscribed? = null,
            override val keyboard: ViberBotKeyboard? = null,
            override val fromDetails: ViberBotSenderDisplayInfo? = null,
        ) : Event(ViberBotEventType.SUBSCRIBED), Parcelable

        /**
         * Same shape as Delivered. Only the eventContent type and the fixed event type differ, and
         * eventContent may be null when the event arrives without a body.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Unsubscribed(
            val eventContent: ViberBotEventContentUnsubscribed? = null,
            override val keyboard: ViberBotKeyboard? = null,
            override val fromDetails: ViberBotSenderDisplayInfo? = null,
        ) : Event(ViberBotEventType.UNSUBSCRIBED), Parcelable

        /**
         * Same shape as Delivered. Only the eventContent type and the fixed event type differ, and
         * eventContent may be null when the event arrives without a body.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ConversationStarted(
            val eventContent: ViberBotEventContentConversationStarted? = null,
            override val keyboard: ViberBotKeyboard? = null,
            override val fromDetails: ViberBotSenderDisplayInfo? = null,
        ) : Event(ViberBotEventType.CONVERSATION_STARTED), Parcelable

    }

    /**
     * [ViberBotContent] with [ContentType.CONTACT]
     * @property [contacts] list of contacts
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Contact(
        val contacts: List<com.brarotro.conversations.sdk.models.messages.Contact>? = null,
        override val keyboard: ViberBotKeyboard? = null,
        override val fromDetails: ViberBotSenderDisplayInfo? = null,
    ) : ViberBotContent(ContentType.CONTACT), Parcelable
}
