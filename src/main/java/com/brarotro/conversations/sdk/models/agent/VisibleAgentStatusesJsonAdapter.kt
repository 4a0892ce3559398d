/*
 * Reads and writes VisibleAgentStatuses as a JSON object with the single key
 * "visibleAgentStatuses", whose value goes through a Moshi list delegate. Reading records in bit 0
 * of a mask whether the key appeared and skips all other keys; writing always emits the key.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisibleAgentStatusesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VisibleAgentStatuses>() {
    private val options = JsonReader.Options.of(
        "visibleAgentStatuses",
    )

    /**
     * Types.newParameterizedType builds List<CustomAgentStatus> as a runtime type, so Moshi
     * supplies a list adapter that decodes each element with the CustomAgentStatus adapter.
     */
    private val nullableListOfCustomAgentStatusAdapter = moshi.adapter<List<CustomAgentStatus>?>(
        Types.newParameterizedType(List::class.java, CustomAgentStatus::class.java),
        emptySet(), "visibleAgentStatuses"
    )

    /**
     * Caches the defaults-filling constructor after its first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VisibleAgentStatuses>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"VisibleAgentStatuses"})"
    }

    override fun fromJson(reader: JsonReader): VisibleAgentStatuses {
        var visibleAgentStatuses: List<CustomAgentStatus>? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The bit is cleared even for a JSON null, so an explicit null counts as present.
                0 -> visibleAgentStatuses = nullableListOfCustomAgentStatusAdapter.fromJson(reader).also { mask0 = mask0 and 0xfffffffe.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 alone cleared means the key was seen, so the primary constructor is called
        // directly. Both {"visibleAgentStatuses":null} and {} yield a null list: the first
        // directly, the second through the default, which is null.
        if (mask0 == 0xfffffffe.toInt()) {
            return VisibleAgentStatuses(visibleAgentStatuses)
        } else {
            // Reached only when the key was absent; mask0 stays -1, so the constructor substitutes
            // the declared default.
            val localConstructor = constructorRef ?: VisibleAgentStatuses::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                visibleAgentStatuses,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VisibleAgentStatuses?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visibleAgentStatuses")
        nullableListOfCustomAgentStatusAdapter.toJson(writer, value_.visibleAgentStatuses)
        writer.endObject()
    }
}
