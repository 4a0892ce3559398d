/*
 * Serializes MessageContentData by delegating to the Moshi adapter of the class registered for its
 * channel and content type pair; reading through this adapter is not supported and throws.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

internal class MessageContentDataAdapter(private val moshi: Moshi) : JsonAdapter<MessageContentData>() {

    override fun fromJson(reader: JsonReader): MessageContentData? {
        // Reading always throws, because decoding content needs the channel and content type held
        // outside it, which MessageContentAdapter takes as arguments.
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, contentData: MessageContentData?) {
        // A null value writes nothing at all, not even a JSON null.
        contentData ?: return

        val targetClass = MessagesTransformationMaps.serializationMap[contentData.channel to contentData.contentType]
        if (targetClass != null) {
            try {
                moshi.adapter<MessageContentData>(targetClass as Type).toJson(writer, contentData)
            } catch (e: IOException) {
                throw IllegalStateException("Unable to serialize MessageContentDataAdapter: ${contentData}.", e)
            }
        } else {
            // Unlike deserialization, which falls back to UnknownContent, an unmapped pair is an
            // error when writing.
            throw IllegalStateException("Unable to serialize MessageContentData, not supported combination of contentType(${contentData.contentType}) and channel(${contentData.channel}).")
        }
    }
}
