/*
 * Decodes a Facebook Messenger comment reply from JSON; writing is not supported and throws. The
 * content field is captured as raw JSON text while the object is read, because how it decodes
 * depends on contentType, which may come before or after it. Once the object is closed,
 * MessageContentAdapter turns that text into content for the Facebook Messenger channel and the
 * type that was read.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacebookMessengerContentCommentReplyAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContent.FacebookCommentReply>() {

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.FacebookCommentReply {
        var externalMessageId: String? = null
        var contentType: ContentType? = null
        var contentReader: String? = null
        var tag: MessageTag? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> externalMessageId = stringAdapter.fromJson(reader)
                1 -> contentType = contentTypeAdapter.fromJson(reader)
                // nextSource consumes the whole value, whatever its shape, and readUtf8 keeps its
                // exact JSON text for decoding after the loop.
                2 -> contentReader = reader.nextSource().readUtf8()
                3 -> tag = messageTagAdapter.fromJson(reader)
                else -> reader.skipValue()
            }

        }
        reader.endObject()

        // contentReader and contentType are still null when their names are absent, and they are
        // passed on as they are.
        val content = contentAdapter.fromJson(
            contentReader,
            MessageChannel.FACEBOOK_MESSENGER,
            contentType,
        )
        return FacebookMessengerContent.FacebookCommentReply(
            externalMessageId = externalMessageId,
            content = content,
            tag = tag)
    }

    override fun toJson(writer: JsonWriter, content: FacebookMessengerContent.FacebookCommentReply?) {
        throw UnsupportedOperationException()
    }

    /**
     * Index order here must match the when branches in fromJson.
     */
    private val propertyOptions: JsonReader.Options = JsonReader.Options.of(
        "externalMessageId",
        "contentType",
        "content",
        "tag",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())
    private val contentTypeAdapter: JsonAdapter<ContentType?> = moshi.adapter(ContentType::class.java, emptySet())
    private val messageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java, emptySet())
    private val contentAdapter = MessageContentAdapter(moshi)

}
