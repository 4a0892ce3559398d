/*
 * Deserializes a message response from a JSON object and picks the concrete content class from the
 * channel and content type it carries. The whole value is first read into a map, and channel and
 * contentType are resolved to enums. MessagesTransformationMaps.deserializeMap then supplies the
 * class whose Moshi adapter converts the content field. An unknown, unsupported or unmapped
 * combination logs a warning and leaves content null instead of failing the message. A
 * singleSendMessage that fails to parse also becomes null, and writing produces nothing.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.api.models.messages.Content
import com.brarotro.conversations.sdk.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.utils.isNotSupported
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import timber.log.Timber

internal class MessageResponseAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<MessageResponse>? {
        // Matches only MessageResponse itself; any other type gets null, so Moshi looks elsewhere.
        return if (Types.getRawType(type).isAssignableFrom(MessageResponse::class.java)
            && Types.getRawType(type).canonicalName == MessageResponse::class.java.canonicalName
        ) {
            return object : JsonAdapter<MessageResponse>() {
                override fun fromJson(reader: JsonReader): MessageResponse {
                    // The cast expects a JSON object; its keys are strings and its numbers arrive
                    // as Double.
                    val data = reader.readJsonValue() as Map<String, Any>
                    // A name not in the enum maps to UNKNOWN, so an unexpected channel or
                    // content type is handled below.
                    val contentType = (data["contentType"] as? String)?.let { name -> ContentType.values().firstOrNull { it.name == name } ?: ContentType.UNKNOWN }
                    val channel = (data["channel"] as? String)?.let { name -> MessageChannel.values().firstOrNull { it.name == name } ?: MessageChannel.UNKNOWN }
                    // Only these two fields are required: a missing or non-string channel or
                    // contentType aborts the whole message.
                    if (contentType == null || channel == null)
                        throw IllegalStateException("Unable to deserialize message content, contentType($contentType) and channel($channel) are required.")

                    // For example, an UNKNOWN channel with any content type goes straight to the
                    // warning branch, and content stays null.
                    val content = if (channel != MessageChannel.UNKNOWN && contentType != ContentType.UNKNOWN) {
                        val messageChannel = try {
                            MessageChannel.valueOf(channel.name)
                        } catch (ex: IllegalArgumentException) {
                            null
                        }
                        // isNotSupported is checked before the map lookup, so a flagged channel
                        // gives null content even when a mapping exists for the pair.
                        if (messageChannel != null && messageChannel.isNotSupported) {
                            Timber.w("Content can not be parsed because of not supported MessageChannel($channel)")
                            null
                        } else {
                            // Value equality lets this newly built key find the entry registered
                            // for the same channel and content type.
                            val clazz = MessagesTransformationMaps.deserializeMap[ChannelContentTypePair(channel, contentType)]
                            if (clazz != null) {
                                try {
                                    // fromJsonValue converts the already-read content entry, so
                                    // the reader is not touched again.
                                    moshi.adapter(clazz).fromJsonValue(data["content"]) as Content?
                                } catch (ex: IOException) {
                                    throw throw IllegalStateException("Unable to deserialize message content, not found adapter for unsupported content ${clazz.javaClass.simpleName}.")
                                }
                            } else {
                                Timber.w("Unable to deserialize message content, not supported combination of contentType($contentType) and channel($channel).")
                                null
                            }
                        }
                    } else {
                        Timber.w("Content can not be parsed because of unknown MessageChannel($channel) or ContentType($contentType)")
                        null
                    }

                    val singleSendMessage = try {
                        // Any exception here is logged and swallowed, which leaves
                        // singleSendMessage null while the rest of the message still parses.
                        moshi.adapter(SingleMessage::class.java).fromJsonValue(data["singleSendMessage"]) as SingleMessage?
                    } catch (ex: Throwable) {
                        Timber.w("Single send message parsing failed.")
                        null
                    }

                    // The other fields are optional and become null when missing or of another
                    // type; an unknown direction name also becomes null.
                    return MessageResponse(
                        id = data["id"] as? String,
                        conversationId = data["conversationId"] as? String,
                        channel = channel,
                        from = data["from"] as? String,
                        to = data["to"] as? String,
                        direction = (data["direction"] as? String)?.let { name -> Direction.values().firstOrNull { it.name == name } },
                        createdAt = data["createdAt"] as? String,
                        updatedAt = data["updatedAt"] as? String,
                        contentType = contentType,
                        content = content,
                        singleSendMessage = singleSendMessage
                    )
                }

                override fun toJson(writer: JsonWriter, request: MessageResponse?) {}
            }
        } else null
    }
}
