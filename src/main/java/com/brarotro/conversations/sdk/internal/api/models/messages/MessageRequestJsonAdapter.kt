/*
 * Converts MessageRequest to and from a JSON object of six keys, handing each value to an adapter
 * taken from Moshi. One string adapter serves both from and to. fromJson collects values while
 * streaming, throws at once on a JSON null for a required field, and tracks in a bit mask whether
 * direction appeared. After the object closes it either calls the normal constructor or, when
 * direction was absent, a cached reflective constructor that applies its default. toJson always
 * writes all six names in declaration order.
 */
package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 from, 1 to, 2 channel, 3
     * direction, 4 contentType, 5 content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "from",
        "to",
        "channel",
        "direction",
        "contentType",
        "content"
    )

    /**
     * Shared by from and to because both are non-null String with no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "from"
    )

    private val channelAdapter: JsonAdapter<MessageChannel> = moshi.adapter(
        MessageChannel::class.java,
        emptySet(),
        "channel"
    )

    /**
     * Typed nullable because direction may be null both when read and when written.
     */
    private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(
        Direction::class.java,
        emptySet(),
        "direction"
    )

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(
        ContentType::class.java,
        emptySet(),
        "contentType"
    )

    private val contentAdapter: JsonAdapter<MessageContentData> = moshi.adapter(
        MessageContentData::class.java,
        emptySet(),
        "content"
    )

    @Volatile
    private var constructorCache: Constructor<MessageRequest>? = null

    /**
     * 36 is 21 prefix characters, 14 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageRequest {
        var from: String? = null
        var to: String? = null
        var channel: MessageChannel? = null
        var direction: Direction? = null
        var contentType: ContentType? = null
        var content: MessageContentData? = null
        // Starts at -1 with all bits set; only bit 3, the direction parameter, is ever cleared.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    from = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    to = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("to", "to", reader)
                }
                2 -> {
                    channel = channelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                3 -> {
                    direction = directionAdapter.fromJson(reader)
                    // Clears bit 3 (value 8): -1 becomes 0xfffffff7. A JSON null still counts as
                    // present and is passed explicitly.
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                }
                5 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    // Unknown keys and their full values are skipped, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when direction appeared; the required fields are then checked for absence,
        // each with its own error.
        if (mask1 == 0xfffffff7.toInt()) {
            return MessageRequest(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                direction = direction,
                contentType = contentType ?: throw Util.missingProperty(
                    "contentType",
                    "contentType",
                    reader
                ),
                content = content ?: throw Util.missingProperty("content", "content", reader)
            )
        }

        // Parameter types mirror the six fields followed by the mask int and the marker; a
        // mismatch here would make getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor = this.constructorCache
            ?: MessageRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MessageChannel::class.java,
                Direction::class.java,
                ContentType::class.java,
                MessageContentData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

        // With mask -1, bit 3 is set, so Kotlin applies direction's default; the passed null is
        // ignored for that slot, and the trailing null fills the marker.
        return localConstructor.newInstance(
            from ?: throw Util.missingProperty("from", "from", reader),
            to ?: throw Util.missingProperty("to", "to", reader),
            channel ?: throw Util.missingProperty("channel", "channel", reader),
            direction,
            contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value.from)

        writer.name("to")
        stringAdapter.toJson(writer, value.to)

        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)

        // The direction name is emitted even when the value is null; whether the pair is kept
        // depends on the writer's serializeNulls setting.
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)

        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value.contentType)

        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
