/*
 * Serializes a message request into a JSON object whose channel and content type come from the
 * runtime class of its content. The factory returns this adapter only when MessageRequest itself
 * is requested. The adapter looks up the content class in MessagesTransformationMaps.serializeMap,
 * writes from, to, channel and contentType, and then passes the content field to the Moshi adapter
 * for that class. Reading returns null.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.api.models.messages.MessageRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

internal class MessageRequestAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<MessageRequest>? {
        // Both checks must pass: the raw type must accept MessageRequest and have the same
        // canonical name. Any other type gets null, so Moshi moves on to its other factories.
        return if (Types.getRawType(type).isAssignableFrom(MessageRequest::class.java)
            && Types.getRawType(type).canonicalName == MessageRequest::class.java.canonicalName
        ) {
            return object : JsonAdapter<MessageRequest>() {
                override fun toJson(writer: JsonWriter, request: MessageRequest?) {
                    if (request == null) throw IllegalArgumentException("MessageRequest is null")
                    // This lookup runs before beginObject, so an unmapped content class throws
                    // before anything is written. The pair's enum names become the channel and
                    // contentType strings.
                    val channelContentTypePair = MessagesTransformationMaps.serializeMap[request.content::class.java]
                        ?: throw IllegalStateException("Unable to serialize message content, not supported content ${request.content::class.java.simpleName}.")
                    writer.beginObject()
                    val fromName = "from"
                    val from = request.from
                    writer.name(fromName)
                    writer.value(from)
                    val toName = "to"
                    val to = request.to
                    writer.name(toName)
                    writer.value(to)
                    val channelName = "channel"
                    val channel = channelContentTypePair.channel.name
                    writer.name(channelName)
                    writer.value(channel)
                    val contentTypeName = "contentType"
                    val contentType = channelContentTypePair.contentType.name
                    writer.name(contentTypeName)
                    writer.value(contentType)
                    try {
                        // The adapter is chosen by the runtime class of the content, so the nested
                        // object follows that class's own JSON mapping.
                        val jsonAdapter: JsonAdapter<Any> = moshi.adapter<Any>(request.content::class.java)
                        val contentName = "content"
                        writer.name(contentName)
                        jsonAdapter.toJson(writer, request.content)
                    } catch (ex: IOException) {
                        throw throw IllegalStateException("Unable to serialize message content, not found adapter for unsupported content ${request.content::class.java.simpleName}.")
                    }
                    writer.endObject()
                }

                override fun fromJson(reader: JsonReader): MessageRequest? {
                    return null
                }
            }
        } else null
    }
}
