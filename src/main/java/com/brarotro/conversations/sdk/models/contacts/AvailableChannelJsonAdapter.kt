/*
 * Converts AvailableChannel to and from a JSON object with the keys channel, from and to, handing
 * each value to a Moshi adapter for its type. fromJson reads the keys in any order and records in
 * a bitmask which ones appeared. If all three appeared it uses the plain constructor; otherwise it
 * uses a reflective default-argument constructor, looked up once and cached. toJson writes all
 * three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableChannel>() {
    /**
     * selectName returns a key's position in this list (channel 0, from 1, to 2), so this order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel",
        "from",
        "to"
    )

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(
            MessageChannel::class.java,
            emptySet(),
            "channel"
        )

    /**
     * One adapter serves both the from and to properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "from"
    )

    @Volatile
    private var constructorRef: Constructor<AvailableChannel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AvailableChannel)"

    override fun fromJson(reader: JsonReader): AvailableChannel {
        var channel: MessageChannel? = null
        var from: String? = null
        var to: String? = null
        // Each bit still set marks a property that was absent and takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a JSON null still clears its bit, so it counts as
            // present.
            when (reader.selectName(options)) {
                0 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so every key appeared. For {"from":"a"} the mask
        // is -3, which skips this branch.
        if (mask0 == -8) {
            return AvailableChannel(
                channel = channel,
                from = from,
                to = to
            )
        }
        val localConstructor: Constructor<AvailableChannel> = this.constructorRef
            ?: AvailableChannel::class.java.getDeclaredConstructor(
                MessageChannel::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 tells the constructor to use that parameter's default; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(channel, from, to, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableChannel?) {
        if (value_ == null) {
            // Null customers are rejected here; wrapping the adapter with nullSafe() makes it
            // write them as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(writer, value_.channel)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
