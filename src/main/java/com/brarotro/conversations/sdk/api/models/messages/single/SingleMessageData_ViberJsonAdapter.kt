/*
 * Converts SingleMessageData.Viber to and from a JSON object with the keys from, to, content and
 * direction, where sender and destination are phone-number types and content is ViberContent. The
 * constructor takes one Moshi adapter per value type. fromJson collects the values, throwing on
 * explicit nulls, and uses a mask bit to note whether direction was present. Depending on that
 * bit, it calls the plain constructor or a reflectively found default-argument constructor cached
 * for later reads. toJson emits the four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class SingleMessageData_ViberJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageData.Viber>() {
    /**
     * Branch numbers in fromJson are positions in this list, so the two must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")
    /**
     * Adapters are fetched once here and shared by every read and write through this instance.
     */
    val senderAdapter: JsonAdapter<PhoneNumberSender> = moshi.adapter(PhoneNumberSender::class.java,
            emptySet(), "from")
    val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
            moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")
    val contentAdapter: JsonAdapter<ViberContent> = moshi.adapter(ViberContent::class.java,
            emptySet(), "content")
    val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(),
            "direction")
    /**
     * Looked up only when a payload lacks direction, then kept. volatile lets threads see a stored
     * constructor, and concurrent first reads just repeat the lookup.
     */
    @Volatile
    var constructor: Constructor<SingleMessageData.Viber>? = null

    override fun fromJson(reader: JsonReader): SingleMessageData.Viber {
        reader.beginObject()
        // Each set bit means the matching parameter takes its Kotlin default. Only bit 3, for
        // direction, is cleared, so after a direction is read the mask is -9 (0xfffffff7).
        var mask = -1
        var from: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: ViberContent? = null
        var direction: Direction? = null
        while (reader.hasNext()) {
            // A key that repeats keeps its final value. JSON null for any of the four keys throws
            // at that point, before later keys are read.
            when (reader.selectName(options)) {
                0 -> {
                    from = senderAdapter.fromJson(reader)
                    if (from == null) {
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
                    direction = directionAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    } else {
                        mask = mask and 0xfffffff7.toInt()
                    }
                }
                -1 -> {
                    // Skipping both name and value lets payloads carry fields this type does not
                    // model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a payload with direction gives mask -9 and the plain constructor is used.
        // Without direction, mask stays -1 and the default path is taken.
        if (mask == 0xfffffff7.toInt()) {
            return SingleMessageData.Viber(
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction as Direction
            )
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                // The Int and DEFAULT_CONSTRUCTOR_MARKER parameter types pick the constructor
                // Kotlin provides for default arguments.
                localConstructor = SingleMessageData.Viber::class.java.getDeclaredConstructor(PhoneNumberSender::class.java,
                    PhoneNumberDestination::class.java, ViberContent::class.java, Direction::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructor = it }
            }
            // With bit 3 set in mask, the null passed for direction is replaced by the class
            // default. The last argument fills the marker slot.
            return localConstructor.newInstance(
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction,
				mask,
            /* DefaultConstructorMarker= */ null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SingleMessageData.Viber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessageData.Viber)"
    }
}
