/*
 * Converts CustomViewCounts to and from a JSON object with a single customViewCounts key. fromJson
 * uses a one-bit mask to record whether that key appeared. It then chooses the primary constructor
 * or a cached default-argument constructor that receives the mask. toJson writes the one key back
 * through the same list adapter.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.internal.api.models.agent.AgentStrings
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomViewCountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomViewCounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customViewCounts")

    /**
     * The parameterized List<CustomViewCount> type lets Moshi find the element adapter, with no
     * qualifier annotations.
     */
    private val customViewCountsAdapter: JsonAdapter<List<CustomViewCount>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomViewCount::class.java), emptySet(), "customViewCounts")

    // Cached constructor taking the default-value mask, used when some fields are absent
    @Volatile
    private var constructor: Constructor<CustomViewCounts>? = null

    public override fun toString(): String = AgentStrings.buildStringWithCapacity(38,
        "GeneratedJsonAdapter(CustomViewCounts)", "toString(...)")

    public override fun fromJson(reader: JsonReader): CustomViewCounts {
        // Every bit starts set; bit 0 is cleared once customViewCounts is read.
        var _mask_bit = -1
        var customViewCounts: List<CustomViewCount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customViewCounts = customViewCountsAdapter.fromJson(reader)
                    _mask_bit = _mask_bit and (0b1).inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // If the key was present, the mask is -2 and the primary constructor is used. An empty
        // object {} leaves -1, so the reflective constructor applies the declared null default;
        // the constructor is cached after the first lookup.
        return if (_mask_bit == 0b11111111111111111111111111111110.toInt()) {
            CustomViewCounts(customViewCounts)
        } else {
            @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
            (this.constructor ?:
            CustomViewCounts::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructor = it
            }).newInstance(customViewCounts, _mask_bit, null)
        }
    }

    /**
     * A null value throws. Otherwise the key is written even for a null list, and the writer's
     * null handling decides the output.
     */
    public override fun toJson(writer: JsonWriter, value_: CustomViewCounts?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customViewCounts")

        customViewCountsAdapter.toJson(writer, value_.customViewCounts)

        writer.endObject()
    }
}
