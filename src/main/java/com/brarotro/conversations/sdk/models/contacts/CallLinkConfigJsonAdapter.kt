/*
 * Converts CallLinkConfig to and from a JSON object keyed by its five property names, using
 * per-type adapters fetched once from the Moshi instance at construction. Reading records in a
 * bitmask which keys appeared. It then calls the primary constructor directly when all five are
 * present, or otherwise a reflectively looked-up constructor that applies defaults, cached in
 * constructorRef. Writing emits all five names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallLinkConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLinkConfig>() {
    /**
     * The key order here fixes the indices 0 to 4 that selectName returns, which the when branches
     * and the mask bits in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "callLinkConfigurationId",
            "routing", "callLinkType", "seconds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableCallLinkRoutingAdapter: JsonAdapter<CallLinkRouting?> =
            moshi.adapter(CallLinkRouting::class.java, emptySet(), "routing")

    private val nullableCallLinkTypeAdapter: JsonAdapter<CallLinkType?> =
            moshi.adapter(CallLinkType::class.java, emptySet(), "callLinkType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "seconds")

    /**
     * Holds the reflective constructor once found; it is volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CallLinkConfig>? = null

    /**
     * Capacity 36 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CallLinkConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): CallLinkConfig {
        // Starts with all bits set; each key found clears its own bit, from bit 0 (1) for id up to
        // bit 4 (16) for seconds.
        var mask = -1
        var id: String? = null
        var callLinkConfigurationId: String? = null
        var routing: CallLinkRouting? = null
        var callLinkType: CallLinkType? = null
        var seconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    callLinkConfigurationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    routing = nullableCallLinkRoutingAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    callLinkType = nullableCallLinkTypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    seconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 means the five low bits were all cleared, so every key was present and no default is
        // needed; with only id and seconds the mask is -1 and not 1 and not 16 = -18, which falls
        // through to the reflective path.
        if (mask == -32) {
            return CallLinkConfig(
                id = id,
                callLinkConfigurationId = callLinkConfigurationId,
                routing = routing,
                callLinkType = callLinkType,
                seconds = seconds
            )
        }

        // The lookup matches the five property types followed by an int mask and the
        // default-constructor marker; bits still set in the mask make that constructor use the
        // default for the matching parameter.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CallLinkConfig>? = constructorRef
                ?: CallLinkConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                CallLinkRouting::class.java, CallLinkType::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The last two arguments are the mask and null for the marker parameter.
        return localConstructor!!.newInstance(
            id,
            callLinkConfigurationId,
            routing,
            callLinkType,
            seconds,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallLinkConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, even when a property is null, and null values go
        // through the nullable adapters.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("callLinkConfigurationId")
        nullableStringAdapter.toJson(writer, value_.callLinkConfigurationId)
        writer.name("routing")
        nullableCallLinkRoutingAdapter.toJson(writer, value_.routing)
        writer.name("callLinkType")
        nullableCallLinkTypeAdapter.toJson(writer, value_.callLinkType)
        writer.name("seconds")
        nullableIntAdapter.toJson(writer, value_.seconds)
        writer.endObject()
    }
}
