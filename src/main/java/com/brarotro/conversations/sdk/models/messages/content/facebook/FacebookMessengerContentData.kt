/*
 * Models the Facebook Messenger message payloads as a closed set of variants. Each variant passes
 * its own ContentType up through the sealed constructor, and all of them share the
 * FACEBOOK_MESSENGER channel. Every variant is Parcelable and gets a Moshi-generated JSON adapter.
 * addTag returns a tagged copy of any variant, and a comment reply hands the tag down to the
 * payload it wraps.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.HasMessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayload
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class FacebookMessengerContentData(
    override val contentType: ContentType
) : MessageContentData, HasMessageTag {

    /**
     * Set by an initializer rather than taken as a constructor parameter, so no variant can choose
     * a different channel.
     */
    override val channel: MessageChannel = MessageChannel.FACEBOOK_MESSENGER

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.TEXT), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String,
        val previewUrl: String? = null,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.IMAGE), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.VIDEO), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(
        val url: String,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.AUDIO), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Document(
        val url: String,
        val caption: String? = null,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.DOCUMENT), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Location(
        val locationName: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.LOCATION), Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Template(
        val payload: FacebookTemplatePayload,
        override val tag: MessageTag? = null
    ): FacebookMessengerContentData(ContentType.FACEBOOK_TEMPLATE), Parcelable

    /**
     * Wraps another Messenger payload, which may itself be a reply, together with the id of the
     * external message it answers.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FacebookCommentReply(
        val externalMessageId: String,
        val content: FacebookMessengerContentData
    ): FacebookMessengerContentData(ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT), Parcelable {
        /**
         * This is always null on the wrapper, because addTag stores the tag on the wrapped content
         * instead.
         */
        override val tag: MessageTag? = null
    }

    override fun addTag(tag: MessageTag?): FacebookMessengerContentData = when (tag != null) {
        // A non-null tag replaces any existing one by copying, so the receiver is left unchanged.
        // Because the when covers every sealed subclass, adding a variant without a branch here is
        // a compile error.
        true -> when (this) {
            is Text ->
                copy(tag = tag)
            is Image ->
                copy(tag = tag)
            is Video ->
                copy(tag = tag)
            is Audio ->
                copy(tag = tag)
            is Document ->
                copy(tag = tag)
            is Location ->
                copy(tag = tag)
            is Template ->
                copy(tag = tag)
            is FacebookCommentReply ->
                copy(content = content.addTag(tag))
        }
        // A null tag returns the same instance and keeps its current tag, so Text("hi",
        // a).addTag(null) still carries a.
        false -> this
    }
}
