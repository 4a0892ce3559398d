/*
 * Converts MessageSearch to and from a JSON object with Moshi. fromJson reads keys in any order,
 * looks each up in options, hands the value to the adapter for its type and clears that key's bit
 * in a mask. When the loop ends, the mask picks either the plain constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all eight properties
 * in the class's fixed order, using the same per-type adapters built once when the adapter is
 * created.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class MessageSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageSearch>() {
    /**
     * One nullable String adapter is shared by conversationId, conversationTopic,
     * lastMessageContent and customerDisplayName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "conversationId")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
        moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(MessageChannel::class.java, emptySet(), "messageChannel")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val nullableDirectionAdapter: JsonAdapter<Direction?> =
        moshi.adapter(Direction::class.java, emptySet(), "messageDirection")

    /**
     * The index of each name here must match its when branch in fromJson and its mask bit: the
     * name at index i clears bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "conversationTopic",
        "contentType", "lastMessageContent", "messageChannel", "createdAt", "customerDisplayName",
        "messageDirection")

    @Volatile
    private var constructorRef: Constructor<MessageSearch>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MessageSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageSearch {
        var conversationId: String? = null
        var conversationTopic: String? = null
        var contentType: ContentType? = null
        var lastMessageContent: String? = null
        var messageChannel: MessageChannel? = null
        var createdAt: OffsetDateTime? = null
        var customerDisplayName: String? = null
        var messageDirection: Direction? = null
        // Starts with all 32 bits set, and each key read clears its bit (bit 0 for conversationId
        // up to bit 7 for messageDirection), so a bit still set means that property was absent; a
        // key given as JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options return -1 and are skipped together with their values,
                    // so extra keys in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    conversationTopic = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    contentType = nullableContentTypeAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    lastMessageContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    messageChannel = nullableMessageChannelAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    customerDisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    messageDirection = nullableDirectionAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when all eight low bits are cleared. For example, a
        // payload with just conversationId and createdAt leaves -1 and ~1 and ~32 = 0xffffffde, so
        // the reflective path below runs.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MessageSearch(
                conversationId,
                conversationTopic,
                contentType,
                lastMessageContent,
                messageChannel,
                createdAt,
                customerDisplayName,
                messageDirection
            )
        }
        // Reflectively invoke the synthetic defaults constructor so that missing properties take their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<MessageSearch>? = this.constructorRef
        if (localConstructor == null) {
            // Looks up the constructor taking the eight property types plus an Int mask and
            // Moshi's marker type; the extra parameters tell it which properties to take from
            // their defaults.
            localConstructor = MessageSearch::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                ContentType::class.java,
                String::class.java,
                MessageChannel::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                Direction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Each bit still set in mask makes the constructor use that property's declared default,
        // null for all of them here, instead of the value passed; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            conversationId,
            conversationTopic,
            contentType,
            lastMessageContent,
            messageChannel,
            createdAt,
            customerDisplayName,
            messageDirection,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written even when its value is null; whether a null pair shows up
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("conversationTopic")
        nullableStringAdapter.toJson(writer, value_.conversationTopic)
        writer.name("contentType")
        nullableContentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("lastMessageContent")
        nullableStringAdapter.toJson(writer, value_.lastMessageContent)
        writer.name("messageChannel")
        nullableMessageChannelAdapter.toJson(writer, value_.messageChannel)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("customerDisplayName")
        nullableStringAdapter.toJson(writer, value_.customerDisplayName)
        writer.name("messageDirection")
        nullableDirectionAdapter.toJson(writer, value_.messageDirection)
        writer.endObject()
    }
}
