/*
 * Models a message payload as a two-level sealed hierarchy. The channel groups fix the messaging
 * channel, and the leaf classes fix the content kind and carry that kind's fields. Each leaf
 * passes a constant ContentType to its group, and each group passes a constant MessageChannel up
 * to Content, so both values are set once at construction and stay read-only. Every leaf is
 * annotated for Moshi code generation, so JSON maps onto these classes through generated adapters.
 * Consumers can branch with when over the sealed types, or read channel and contentType without
 * knowing the concrete class.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * Callers never pass channel or contentType; the subclass constructors supply both, so
 * Content.Telegram.Image(url = "a") reports channel TELEGRAM and contentType IMAGE. The same leaf
 * name under two groups gives distinct classes: Sms.Text("hi") and WhatsApp.Text("hi") never
 * compare equal, because data class equality first checks the class.
 */
sealed class Content(
    val channel: MessageChannel,
    val contentType: ContentType,
) {

    ///
    /// SMS
    /// 

    sealed class Sms(contentType: ContentType) :
        Content(
            channel = MessageChannel.SMS,
            contentType = contentType,
        ) {

        /**
         * Like GoogleBusinessMessages, Sms has a single kind. Text defaults to null, so Text() is
         * valid, and a generated adapter leaves the field null when the key is absent or
         * explicitly null.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : Sms(ContentType.TEXT)
    }

    ///
    /// RCS
    /// 

    sealed class RCS(contentType: ContentType) :
        Content(
            channel = MessageChannel.RCS,
            contentType = contentType,
        ) {

        /**
         * RCS covers the same six kinds as Line and AppleBusinessChat: text, image, video, audio,
         * document and location.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : RCS(ContentType.TEXT)

        /**
         * previewUrl is stored separately from url, and nothing here derives one from the other,
         * so a parsed image may carry either, both or neither.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
        ) : RCS(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
        ) : RCS(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : RCS(ContentType.AUDIO)

        /**
         * In this group Document, Video and Audio each keep only a url, with no caption.
         */
        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
        ) : RCS(ContentType.DOCUMENT)

        /**
         * Coordinates are nullable Doubles with no range check, so a latitude of 91.0 or a missing
         * longitude is stored as given. locationName and address are independent and may be set
         * without any coordinates.
         */
        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : RCS(ContentType.LOCATION)
    }

    ///
    /// Viber
    /// 

    sealed class Viber(contentType: ContentType) :
        Content(
            channel = MessageChannel.VIBER,
            contentType = contentType,
        ) {

        /**
         * Viber adds File and Button to the six common kinds, and none of its media kinds carries
         * a caption.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : Viber(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
        ) : Viber(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
        ) : Viber(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : Viber(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
        ) : Viber(ContentType.DOCUMENT)

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : Viber(ContentType.LOCATION)

        /**
         * Viber.File pairs a url with text under ContentType.FILE, which differs from Document's
         * ContentType.DOCUMENT. Code branching on contentType must therefore handle both values.
         */
        @JsonClass(generateAdapter = true)
        data class File(
            val url: String? = null,
            val text: String? = null,
        ) : Viber(ContentType.FILE)

        /**
         * Button is internal, so only this module can construct or name it. button has no default
         * and is non-null, which makes it the only required property in this hierarchy. A
         * Moshi-generated adapter throws when that key is missing or null, while buttonType falls
         * back to ButtonType.VIBER when omitted.
         */
        @JsonClass(generateAdapter = true)
        internal data class Button(
            val buttonType: ButtonType = ButtonType.VIBER,
            val button: ButtonModel,
        ) : Viber(ContentType.BUTTON)
    }

    ///
    /// Facebook Messenger
    /// 

    sealed class Facebook(contentType: ContentType) :
        Content(
            channel = MessageChannel.FACEBOOK_MESSENGER,
            contentType = contentType,
        ) {

        /**
         * Facebook text carries an optional tag alongside text; no other Text class here has one.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
            val tag: String? = null,
        ) : Facebook(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
        ) : Facebook(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
        ) : Facebook(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : Facebook(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
        ) : Facebook(ContentType.DOCUMENT)

        /**
         * Apart from the extra tag on Text, the Facebook group matches the RCS set field for
         * field.
         */
        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : Facebook(ContentType.LOCATION)
    }

    ///
    /// LiveChat
    /// 

    sealed class LiveChat(contentType: ContentType) :
        Content(
            channel = MessageChannel.LIVE_CHAT,
            contentType = contentType,
        ) {

        /**
         * LiveChat has no Location kind, so location content cannot be expressed for this channel.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : LiveChat(ContentType.TEXT)

        /**
         * LiveChat images add a caption to url and previewUrl, and all three are optional and
         * independent.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
            val caption: String? = null,
        ) : LiveChat(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
            val caption: String? = null,
        ) : LiveChat(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : LiveChat(ContentType.AUDIO)

        /**
         * Video and Document in LiveChat also take a caption, but Audio keeps only its url.
         */
        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
            val caption: String? = null,
        ) : LiveChat(ContentType.DOCUMENT)
    }

    ///
    /// WhatsApp
    /// 

    sealed class WhatsApp(contentType: ContentType) :
        Content(
            channel = MessageChannel.WHATSAPP,
            contentType = contentType,
        ) {

        /**
         * WhatsApp adds Template and Contact to the six common kinds, and it puts captions on
         * Image, Video and Document.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : WhatsApp(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
            val caption: String? = null,
        ) : WhatsApp(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
            val caption: String? = null,
        ) : WhatsApp(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : WhatsApp(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
            val caption: String? = null,
        ) : WhatsApp(ContentType.DOCUMENT)

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : WhatsApp(ContentType.LOCATION)

        /**
         * A template is referenced by name and language, with parameters as an ordered list. A
         * null list and an empty list stay distinct, since nothing here turns one into the other.
         */
        @JsonClass(generateAdapter = true)
        data class Template(
            val templateName: String? = null,
            val language: String? = null,
            val parameters: List<WhatsAppTemplateParameter>? = null,
        ) : WhatsApp(ContentType.TEMPLATE)

        /**
         * Contact is internal like Viber.Button, so outside code cannot build it. contacts is a
         * nullable list, so an absent key and an empty array remain distinguishable.
         */
        @JsonClass(generateAdapter = true)
        internal data class Contact(
            val contacts: List<WhatsAppContact>? = null,
        ) : WhatsApp(ContentType.CONTACT)
    }

    ///
    /// Line
    /// 

    sealed class Line(contentType: ContentType) :
        Content(
            channel = MessageChannel.LINE,
            contentType = contentType,
        ) {

        /**
         * Line's classes share field names and shapes with the RCS ones, but as distinct types
         * they never compare equal to them.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : Line(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
        ) : Line(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
        ) : Line(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : Line(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
        ) : Line(ContentType.DOCUMENT)

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : Line(ContentType.LOCATION)
    }

    ///
    /// Telegram
    /// 

    sealed class Telegram(contentType: ContentType) :
        Content(
            channel = MessageChannel.TELEGRAM,
            contentType = contentType,
        ) {

        /**
         * Telegram has no Location kind; text is its only non-media content.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : Telegram(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
            val caption: String? = null,
        ) : Telegram(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
            val caption: String? = null,
        ) : Telegram(ContentType.VIDEO)

        /**
         * Telegram is the only group whose Audio carries a caption, so code reading audio captions
         * must special-case it.
         */
        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
            val caption: String? = null,
        ) : Telegram(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
            val caption: String? = null,
        ) : Telegram(ContentType.DOCUMENT)
    }

    ///
    /// AppleBusinessChat
    /// 

    sealed class AppleBusinessChat(contentType: ContentType) :
        Content(
            channel = MessageChannel.APPLE_BUSINESS_CHAT,
            contentType = contentType,
        ) {

        /**
         * AppleBusinessChat mirrors the RCS set field for field, differing only in the channel it
         * passes up.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : AppleBusinessChat(ContentType.TEXT)

        @JsonClass(generateAdapter = true)
        data class Image(
            val url: String? = null,
            val previewUrl: String? = null,
        ) : AppleBusinessChat(ContentType.IMAGE)

        @JsonClass(generateAdapter = true)
        data class Video(
            val url: String? = null,
        ) : AppleBusinessChat(ContentType.VIDEO)

        @JsonClass(generateAdapter = true)
        data class Audio(
            val url: String? = null,
        ) : AppleBusinessChat(ContentType.AUDIO)

        @JsonClass(generateAdapter = true)
        data class Document(
            val url: String? = null,
        ) : AppleBusinessChat(ContentType.DOCUMENT)

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationName: String? = null,
            val address: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
        ) : AppleBusinessChat(ContentType.LOCATION)
    }

    ///
    /// GoogleBusinessMessages
    /// 

    sealed class GoogleBusinessMessages(contentType: ContentType) :
        Content(
            channel = MessageChannel.GOOGLE_BUSINESS_MESSAGES,
            contentType = contentType,
        ) {

        /**
         * GoogleBusinessMessages supports only text, so any other kind for this channel has no
         * class here.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            val text: String? = null,
        ) : GoogleBusinessMessages(ContentType.TEXT)
    }

    ///
    /// Calls
    /// 

    sealed class Calls(contentType: ContentType) :
        Content(
            channel = MessageChannel.CALLS,
            contentType = contentType,
        ) {

        /**
         * Voice, Video and Call declare the same seven fields and differ only in the ContentType
         * they pass up, so code needing call details must handle each class separately. The three
         * timestamps are OffsetDateTime, which has no built-in Moshi adapter, so parsing depends
         * on one being registered with the Moshi instance in use. Nothing enforces that started
         * precedes established or finished.
         */
        @JsonClass(generateAdapter = true)
        data class Voice(
            val status: CallStatus? = null,
            val agentId: String? = null,
            val callStartedAt: OffsetDateTime? = null,
            val callEstablishedAt: OffsetDateTime? = null,
            val callFinishedAt: OffsetDateTime? = null,
            val callFinishedCode: Int? = null,
            val agentQueueName: String? = null,
        ) : Calls(ContentType.VOICE_CALL)

        /**
         * This is a video call under ContentType.VIDEO_CALL, not a media message like
         * WhatsApp.Video. The simple names collide, so references should be qualified by their
         * group.
         */
        @JsonClass(generateAdapter = true)
        data class Video(
            val status: CallStatus? = null,
            val agentId: String? = null,
            val callStartedAt: OffsetDateTime? = null,
            val callEstablishedAt: OffsetDateTime? = null,
            val callFinishedAt: OffsetDateTime? = null,
            val callFinishedCode: Int? = null,
            val agentQueueName: String? = null,
        ) : Calls(ContentType.VIDEO_CALL)

        /**
         * Call carries the same fields under ContentType.CALL, separate from VOICE_CALL and
         * VIDEO_CALL. A when over contentType therefore sees three values for one shape.
         */
        @JsonClass(generateAdapter = true)
        data class Call(
            val status: CallStatus? = null,
            val agentId: String? = null,
            val callStartedAt: OffsetDateTime? = null,
            val callEstablishedAt: OffsetDateTime? = null,
            val callFinishedAt: OffsetDateTime? = null,
            val callFinishedCode: Int? = null,
            val agentQueueName: String? = null,
        ) : Calls(ContentType.CALL)

        /**
         * Start has no properties and is not a data class, so equals falls back to identity. Two
         * Start() instances compare unequal, so checks should use is Content.Calls.Start rather
         * than ==.
         */
        @JsonClass(generateAdapter = true)
        class Start : Calls(ContentType.CALL_START)

        /**
         * Like Start, HangUp carries no data beyond the CALL_HANGUP type, and it is equal only to
         * itself.
         */
        @JsonClass(generateAdapter = true)
        class HangUp : Calls(ContentType.CALL_HANGUP)

        /**
         * Transcript holds call text under CALL_TRANSCRIPT. It reuses the text field name of the
         * channel Text classes but is a separate type with its own channel.
         */
        @JsonClass(generateAdapter = true)
        data class Transcript(
            val text: String? = null,
        ) : Calls(ContentType.CALL_TRANSCRIPT)

        /**
         * Calls.File keeps only a url under CALL_FILE. Viber.File, by contrast, also has text and
         * uses ContentType.FILE.
         */
        @JsonClass(generateAdapter = true)
        data class File(
            val url: String? = null,
        ) : Calls(ContentType.CALL_FILE)
    }
}
