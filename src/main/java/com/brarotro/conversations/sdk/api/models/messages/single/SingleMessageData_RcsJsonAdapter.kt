/*
 * Maps SingleMessageData.Rcs to and from a four-key JSON object, delegating from, to, content and
 * direction to phone-number sender, destination, RCS content and Direction adapters obtained from
 * Moshi. fromJson walks the object once, storing each known field and skipping the rest.
 * Afterwards it requires from, to and content, and it chooses between the primary constructor and
 * a reflective constructor with defaults, depending on whether direction was read, as recorded in
 * mask0. toJson writes the four fields in the same key order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessageData_RcsJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageData.Rcs>() {
    /**
     * Keys are matched by index, so "direction" must stay fourth to reach branch 3 and the mask
     * update.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")

    private val senderAdapter: JsonAdapter<PhoneNumberSender> =
        moshi.adapter(PhoneNumberSender::class.java, emptySet(), "from")

    private val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
        moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<RcsContent> = moshi.adapter(RcsContent::class.java, emptySet(), "content")

    private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(), "direction")

    @Volatile
    private var constructorRef: Constructor<SingleMessageData.Rcs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessageData.Rcs)"

    @Suppress("CheckReturnValue")
    override fun fromJson(reader: JsonReader): SingleMessageData.Rcs {
        var sender: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: RcsContent? = null
        var direction: Direction? = null
        // -1 means every parameter is still marked for its default; reading direction clears bit
        // 3, the only bit this method touches.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null sender adapter result means the JSON held null for "from", which is
                    // rejected immediately; a duplicate "from" simply replaces the earlier sender.
                    sender = senderAdapter.fromJson(reader)
                    if (sender == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    to = destinationAdapter.fromJson(reader)
                    if (to == null) {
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
                    // For example, -1 and 0x8.inv() equals -9, the exact value the return branch
                    // compares against.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // selectName returns -1 for unknown names, so skipName and skipValue consume
                    // the pair and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -9: direction was read, so no default value has to be filled in
        return if (mask0 == -9) {
            // Missing keys are only detectable here, after the whole object has been consumed.
            if (sender == null) {
                throw Util.missingProperty("from", "from", reader)
            }

            if (to == null) {
                throw Util.missingProperty("to", "to", reader)
            }

            if (content == null) {
                throw Util.missingProperty("content", "content", reader)
            }

            // The cast is sound because mask0 becomes -9 only after direction got a non-null
            // value.
            SingleMessageData.Rcs(
                from = sender,
                to = to,
                content = content,
                direction = direction as Direction
            )
        } else {
            var constructor = constructorRef

            if (constructor == null) {
                // Looked up on the first payload without direction; the Int mask and marker
                // arguments select the constructor that applies Kotlin parameter defaults.
                constructor = SingleMessageData.Rcs::class.java.getDeclaredConstructor(
                    PhoneNumberSender::class.java,
                    PhoneNumberDestination::class.java,
                    RcsContent::class.java,
                    Direction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }

            // mask0 is -1 here, so direction, passed as null, is replaced by the class default; a
            // missing from, to or content still throws before construction.
            constructor.newInstance(
                sender ?: throw Util.missingProperty("from", "from", reader),
                to ?: throw Util.missingProperty("to", "to", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                direction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessageData.Rcs?) {
        // Throws rather than writing JSON null; wrap the adapter with nullSafe() to serialise a
        // nullable Rcs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is emitted under its key in options order, so serialising the result and
        // parsing it back gives the same four values.
        writer.beginObject()
        writer.name("from")
        senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        destinationAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
