/*
 * Converts DestinationRestriction to and from a JSON object with the keys destination and
 * restrictionReason, using a separate adapter for each. fromJson clears a mask bit for each key it
 * reads. That mask decides between the primary constructor and a reflective default-argument
 * constructor, cached in a volatile field. toJson writes both keys in declaration order.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.internal.api.models.agent.AgentStrings
import com.brarotro.conversations.sdk.internal.api.models.agent.MoshiAdapters
import com.brarotro.conversations.sdk.models.contacts.RestrictionReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DestinationRestrictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DestinationRestriction>() {
    /**
     * Index 0 is destination and index 1 is restrictionReason; the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "restrictionReason")

    private val destinationAdapter: JsonAdapter<String?> = MoshiAdapters.createAdapter(
        moshi, String::class.java, "destination", "adapter(...)"
    )

    private val restrictionReasonAdapter: JsonAdapter<RestrictionReason?> = MoshiAdapters.createAdapter(
        moshi, RestrictionReason::class.java, "restrictionReason", "adapter(...)"
    )

    // Cached constructor taking the default-value mask, used when some fields are absent
    @Volatile
    private var constructor: Constructor<DestinationRestriction>? = null

    public override fun toString(): String = AgentStrings.buildStringWithCapacity(44,
        "GeneratedJsonAdapter(DestinationRestriction)", "toString(...)")

    public override fun fromJson(reader: JsonReader): DestinationRestriction {
        var _mask_bit = -1
        var destination: String? = null
        var restrictionReason: RestrictionReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name missing from options yields -1 and is skipped together with its value; a
            // repeated known name replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    destination = destinationAdapter.fromJson(reader)
                    _mask_bit = _mask_bit and (0b1).inv()
                }
                1 -> {
                    restrictionReason = restrictionReasonAdapter.fromJson(reader)
                    _mask_bit = _mask_bit and (0b10).inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Both keys present clear bits 0 and 1, giving -4, and the primary constructor is used.
        // For example, {"destination":"x"} clears only bit 0, giving -3, so restrictionReason
        // takes its default.
        return if (_mask_bit == 0b11111111111111111111111111111100.toInt()) {
            DestinationRestriction(destination, restrictionReason)
        } else {
            // The first lookup is cached for later calls. Arguments follow parameter order, then
            // the mask and null for the marker parameter.
            @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
            (this.constructor ?:
            DestinationRestriction::class.java.getDeclaredConstructor(String::class.java, RestrictionReason::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructor = it
            }).newInstance(destination, restrictionReason, _mask_bit, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DestinationRestriction?
            ): Unit {
        // A null top-level value is rejected here; callers needing null output must use the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")

        destinationAdapter.toJson(writer, value_.destination)

        writer.name("restrictionReason")

        restrictionReasonAdapter.toJson(writer, value_.restrictionReason)

        writer.endObject()
    }
}
