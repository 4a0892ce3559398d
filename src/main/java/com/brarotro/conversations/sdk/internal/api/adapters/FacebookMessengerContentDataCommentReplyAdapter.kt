/*
 * Writes a Facebook Messenger comment reply as a JSON object; reading is not supported and throws.
 * The output uses the externalMessageId, contentType and content names that the comment reply
 * reader looks for.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class FacebookMessengerContentDataCommentReplyAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): FacebookMessengerContentData.FacebookCommentReply {
        throw UnsupportedOperationException()
    }

    @ToJson
    fun toJson(writer: JsonWriter, content: FacebookMessengerContentData.FacebookCommentReply, nullableStringAdapter: JsonAdapter<String?>, nullableContentTypeAdapter: JsonAdapter<ContentType?>, nullableContentDataAdapter: JsonAdapter<MessageContentData?>) {
        writer.beginObject()
        writer.name("externalMessageId")
        nullableStringAdapter.toJson(writer, content.externalMessageId)
        writer.name("contentType")
        // The reply has no contentType of its own; it is taken from the content data and written
        // beside it, which gives a reader the type it needs to decode content.
        nullableContentTypeAdapter.toJson(writer, content.content.contentType)
        writer.name("content")
        nullableContentDataAdapter.toJson(writer, content.content)
        writer.endObject()
    }

}
