/*
 * Reads and writes RestrictedChannel as a JSON object with the keys channel, from, to and
 * restrictionReason using Moshi. Each key found while reading clears one bit of a mask. A full
 * mask goes to the primary constructor, and a partial one goes to a cached reflective constructor
 * that fills defaults for missing keys. isRestricted and isRestrictedExtended are never written,
 * because they are recomputed from restrictionReason and channel after reading.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RestrictedChannelJsonAdapter(moshi: Moshi) : JsonAdapter<RestrictedChannel>() {
    /**
     * The list order fixes the indices 0 to 3 that fromJson switches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channel", "from", "to", "restrictionReason")

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(MessageChannel::class.java, setOf(), "channel")

    /**
     * The same String adapter decodes and encodes both from and to.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "from")

    private val nullableRestrictionReasonAdapter: JsonAdapter<RestrictionReason?> =
        moshi.adapter(RestrictionReason::class.java, setOf(), "restrictionReason")

    /**
     * Cached after the first lookup so reflection runs once per adapter instance; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RestrictedChannel>? = null

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(RestrictedChannel)") }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RestrictedChannel {
        // -1 sets every bit; present keys clear bits 0 to 3 in list order, and a repeated key
        // keeps its last value.
        var mask0 = -1
        reader.beginObject()
        var channel: MessageChannel? = null
        var from: String? = null
        var to: String? = null
        var restrictionReason: RestrictionReason? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys such as isRestricted in the input land here and are dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    restrictionReason = nullableRestrictionReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four keys were read. If only restrictionReason was read, the mask
        // is 0xFFFFFFF7, which selects the else branch and defaults channel, from and to to null.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return RestrictedChannel(channel, from, to, restrictionReason)
        } else {
            // The signature matches Kotlin's defaults constructor: the four properties, the int
            // mask, and a marker parameter.
            val localConstructor: Constructor<RestrictedChannel> = this.constructorRef ?: run {
                val constructor = RestrictedChannel::class.java.getDeclaredConstructor(
                    MessageChannel::class.java,
                    String::class.java,
                    String::class.java,
                    RestrictionReason::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                channel,
                from,
                to,
                restrictionReason,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RestrictedChannel?) {
        // Nullable values must go through a nullSafe wrapper instead of this method.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Written in the same order as the options list, with null values handed to the writer as
        // well.
        writer.beginObject()
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(writer, value_.channel)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("restrictionReason")
        nullableRestrictionReasonAdapter.toJson(writer, value_.restrictionReason)
        writer.endObject()
    }
}
