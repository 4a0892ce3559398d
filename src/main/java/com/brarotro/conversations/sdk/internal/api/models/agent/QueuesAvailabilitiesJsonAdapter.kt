/*
 * Reads and writes QueuesAvailabilities as a JSON object with two map fields, both handled by one
 * shared map adapter. fromJson records in a bitmask which keys appeared. When both appeared it
 * calls the constructor directly; otherwise it looks up, caches and calls Kotlin's
 * default-arguments constructor, so absent fields take their declared defaults. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueuesAvailabilitiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueuesAvailabilities>() {
    /**
     * The order here fixes the selectName results handled in fromJson: 0 for the queue map, 1 for
     * the agent map.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availabilityByQueueId", "availabilityByAgentId")

    private val mapAdapter: JsonAdapter<Map<String, Boolean>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Boolean::class.javaObjectType
        ),
        emptySet(),
        "availabilityByQueueId"
    )

    @Volatile
    private var canonicalConstructor: Constructor<QueuesAvailabilities>? = null

    override fun fromJson(
        reader: JsonReader,
    ): QueuesAvailabilities {
        // All bits start set; a bit still set at the end tells the default-arguments constructor
        // to use that parameter's default.
        var mask0 = -1
        var availabilityByQueueId: Map<String, Boolean>? = null
        var availabilityByAgentId: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availabilityByQueueId = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    availabilityByAgentId = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so both keys were read. With only
        // availabilityByQueueId present, mask0 is -2, bit 1 stays set, and availabilityByAgentId
        // gets its default.
        if (mask0 == -4) {
            return QueuesAvailabilities(
                availabilityByQueueId = availabilityByQueueId,
                availabilityByAgentId = availabilityByAgentId
            )
        } else {
            // The reflective lookup runs only until a constructor is cached; @Volatile makes the
            // stored reference visible to other threads, and concurrent first calls may each do
            // the lookup.
            var constructor = canonicalConstructor
            if (constructor == null) {
                constructor = QueuesAvailabilities::class.java.getDeclaredConstructor(
                    Map::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                canonicalConstructor = constructor
            }
            return constructor.newInstance(
                availabilityByQueueId,
                availabilityByAgentId,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: QueuesAvailabilities?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("availabilityByQueueId")
        mapAdapter.toJson(writer, value.availabilityByQueueId)
        writer.name("availabilityByAgentId")
        mapAdapter.toJson(writer, value.availabilityByAgentId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QueuesAvailabilities)"
}
