/*
 * Reads and writes SingleMessageData.LiveChat as a JSON object whose from, to, content and
 * direction values are delegated to four nested adapters created from the Moshi instance in the
 * constructor. fromJson gathers the fields in whatever order they arrive and discards unknown
 * keys. It throws on a null value and on a missing required key, and it tracks in mask0 whether
 * direction was supplied. Without direction, it builds the object through a cached reflective
 * constructor that fills in the default. toJson emits every field under the same four keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessageData_LiveChatJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessageData.LiveChat>() {
    /**
     * The position of each name is the index selectName returns, so it must stay aligned with the
     * when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")

    private val applicationAdapter: JsonAdapter<LiveChatApplication> =
        moshi.adapter(LiveChatApplication::class.java, emptySet(), "from")

    private val registrationAdapter: JsonAdapter<LiveChatRegistration> =
        moshi.adapter(LiveChatRegistration::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<LiveChatOutboundContent> =
        moshi.adapter(LiveChatOutboundContent::class.java, emptySet(), "content")

    private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(), "direction")

    /**
     * Cached after the first reflective lookup so that later payloads without direction skip
     * getDeclaredConstructor; concurrent first calls may each resolve it, storing the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SingleMessageData.LiveChat>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessageData.LiveChat)"

    @Suppress("CheckReturnValue")
    override fun fromJson(reader: JsonReader): SingleMessageData.LiveChat {
        var from: LiveChatApplication? = null
        var to: LiveChatRegistration? = null
        var content: LiveChatOutboundContent? = null
        var direction: Direction? = null
        // Bitmask with one bit per constructor parameter, all set (-1) at first; only direction's
        // bit 3 is cleared in this method.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "from" appears twice, the last value wins; "from": null is rejected at
                    // once as unexpectedNull rather than left for the missing check.
                    from = applicationAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    to = registrationAdapter.fromJson(reader)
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
                    // A null direction throws here, so the mask below changes only when a real
                    // value was read.
                    direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "direction",
                        "direction",
                        reader
                    )
                    // Clearing bit 3: -1 and -9 leaves -9, so after the loop mask0 is exactly -9
                    // when direction was seen and -1 otherwise.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -9: direction was read, so no default value has to be filled in
        return if (mask0 == -9) {
            // Reached when direction was present; from, to and content have no defaults, so the
            // absence of any of them ends parsing with missingProperty.
            if (from == null) {
                throw Util.missingProperty("from", "from", reader)
            }

            if (to == null) {
                throw Util.missingProperty("to", "to", reader)
            }

            if (content == null) {
                throw Util.missingProperty("content", "content", reader)
            }

            // The cast holds because mask0 equals -9 only after a non-null direction was assigned.
            SingleMessageData.LiveChat(
                from = from,
                to = to,
                content = content,
                direction = direction as Direction
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef

            if (constructor == null) {
                // Parameter list is the four field types followed by the Int mask and the
                // default-constructor marker; it must match the class's parameters in order and
                // type, or the lookup fails at runtime.
                constructor = SingleMessageData.LiveChat::class.java.getDeclaredConstructor(
                    LiveChatApplication::class.java,
                    LiveChatRegistration::class.java,
                    LiveChatOutboundContent::class.java,
                    Direction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }

            // Required fields are still checked before the call; direction is passed as null and
            // mask0 (-1) tells the constructor to use its default, and the trailing null fills the
            // marker slot.
            constructor.newInstance(
                from ?: throw Util.missingProperty("from", "from", reader),
                to ?: throw Util.missingProperty("to", "to", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                direction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessageData.LiveChat?) {
        // Non-null only; callers holding a nullable LiveChat need the adapter's nullSafe() form.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always has all four keys in fixed order; how each nested value is written, nulls
        // included, is decided by its own adapter.
        writer.beginObject()
        writer.name("from")
        applicationAdapter.toJson(writer, value_.from)
        writer.name("to")
        registrationAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
