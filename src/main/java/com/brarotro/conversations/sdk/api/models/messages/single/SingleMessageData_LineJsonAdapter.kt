/*
 * Converts SingleMessageData.Line to and from a JSON object with the keys from, to, content and
 * direction, handing each value to a nested Moshi adapter fetched once at construction. fromJson
 * accepts the keys in any order, skips unknown ones, rejects explicit nulls and missing required
 * keys, and records in a bitmask whether direction appeared. When direction is absent, a cached
 * reflective constructor lets the class supply its own default for it. toJson always writes all
 * four keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessageData_LineJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageData.Line>() {
    /**
     * selectName returns a key's position in this list, so branches 0 to 3 below mean from, to,
     * content and direction; reordering the names would send values to the wrong adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")

    private val senderAdapter: JsonAdapter<LineSender> =
        moshi.adapter(LineSender::class.java, emptySet(), "from")

    private val toAdapter: JsonAdapter<LineUser> = moshi.adapter(LineUser::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<LineContent> = moshi.adapter(LineContent::class.java, emptySet(), "content")

    private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(), "direction")

    @Volatile
    private var constructorRef: Constructor<SingleMessageData.Line>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessageData.Line)"

    @Suppress("CheckReturnValue")
    override fun fromJson(reader: JsonReader): SingleMessageData.Line {
        var sender: LineSender? = null
        var line: LineUser? = null
        var content: LineContent? = null
        var direction: Direction? = null
        // All bits set at the start; only bit 3 (value 8), which belongs to direction as the
        // fourth constructor parameter, is ever cleared.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value; an explicit JSON null fails
                    // here with unexpectedNull, while an absent key is reported after the loop
                    // with missingProperty.
                    sender = senderAdapter.fromJson(reader)
                    if (sender == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    line = toAdapter.fromJson(reader)
                    if (line == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                3 -> {
                    direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "direction",
                        "direction",
                        reader
                    )
                    // -1 and 0x8.inv() (which is -9) gives -9, the value tested after the loop.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // selectName yields -1 for a name outside options; the name and its whole
                    // value, nested objects included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -9: direction was read, so no default value has to be filled in
        return if (mask0 == -9) {
            // Required fields can only be checked once the object is fully read, because the keys
            // may arrive in any order.
            if (sender == null) {
                throw Util.missingProperty("from", "from", reader)
            }

            if (line == null) {
                throw Util.missingProperty("to", "to", reader)
            }

            if (content == null) {
                throw Util.missingProperty("content", "content", reader)
            }

            SingleMessageData.Line(
                from = sender,
                to = line,
                content = content,
                direction = direction as Direction
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef

            // Resolves the constructor that takes an extra Int mask and a marker; with mask0 still
            // -1 and direction null, the instance receives the class's default direction.
            if (constructor == null) {
                constructor = SingleMessageData.Line::class.java.getDeclaredConstructor(
                    LineSender::class.java,
                    LineUser::class.java,
                    LineContent::class.java,
                    Direction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }

            constructor.newInstance(
                sender ?: throw Util.missingProperty("from", "from", reader),
                line ?: throw Util.missingProperty("to", "to", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                direction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessageData.Line?) {
        // Writing a null Line as JSON null requires the nullSafe() wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, whatever order they were read in.
        writer.beginObject()
        writer.name("from")
        senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        toAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
