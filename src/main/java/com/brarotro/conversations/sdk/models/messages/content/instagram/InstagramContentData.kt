/*
 * Models Instagram message payloads as two immutable data classes, text and image, each with an
 * optional message tag. The base class fixes the channel and takes the content type from each
 * subtype. addTag hands back a tagged copy instead of changing the instance. Each subtype has its
 * own generated JSON adapter and is parcelled through Parcelize.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.HasMessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Content data sent on the Instagram channel; like Facebook Messenger content it may carry a
 * message tag. The channel is fixed here, so subtypes only choose the ContentType.
 */
sealed class InstagramContentData(
    override val contentType: ContentType,
) : MessageContentData, HasMessageTag {
    /**
     * Set in the class body rather than the constructor, so it is left out of data-class equality
     * and copy, the JSON adapters and the parcel.
     */
    override val channel: MessageChannel = MessageChannel.INSTAGRAM_MESSAGING

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Text(
        val text: String,
        override val tag: MessageTag? = null,
    ) : InstagramContentData(ContentType.TEXT), Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Image(
        val url: String,
        override val tag: MessageTag? = null,
    ) : InstagramContentData(ContentType.IMAGE), Parcelable

    /**
     * A null tag returns this unchanged, so an existing tag is never cleared; a non-null tag
     * yields a copy carrying it.
     */
    override fun addTag(tag: MessageTag?): InstagramContentData = when (tag != null) {
        // This when is exhaustive over the sealed subtypes, so a new subtype will not compile
        // until it gets a copy branch here.
        true -> when (this) {
            is Text ->
                copy(tag = tag)
            is Image ->
                copy(tag = tag)
        }
        false -> this
    }
}
