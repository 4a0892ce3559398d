/*
 * Reads and writes ShortIdConfigurationResponse as a JSON object with one optional boolean field,
 * whose adapter comes from the createAdapter extension. fromJson uses the same bitmask scheme as
 * the other model adapters: a present key leads to a direct constructor call, while an absent key
 * goes through the cached default-arguments constructor.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShortIdConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortIdConfigurationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isShortIdEnabled")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.createAdapter(Boolean::class.javaObjectType, "isShortIdEnabled", "adapter(...)")

    @Volatile
    private var canonicalConstructor: Constructor<ShortIdConfigurationResponse>? = null

    override fun fromJson(reader: JsonReader): ShortIdConfigurationResponse {
        var mask0 = -1
        var isShortIdEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isShortIdEnabled = booleanAdapter.fromJson(reader)
                    // Bit 0 is the only parameter bit, so clearing it from -1 leaves -2.
                    mask0 = -2
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ShortIdConfigurationResponse(
                isShortIdEnabled = isShortIdEnabled
            )
        }
        // Reached only when the key was absent: mask0 is still -1, bit 0 is set, and
        // isShortIdEnabled takes its default of null.
        var constructor = canonicalConstructor
        if (constructor == null) {
            constructor = ShortIdConfigurationResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            canonicalConstructor = constructor
        }
        return constructor.newInstance(isShortIdEnabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ShortIdConfigurationResponse?) {
        // A null model is rejected instead of being written as JSON null; a null field inside a
        // model is still passed to booleanAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isShortIdEnabled")
        booleanAdapter.toJson(writer, value.isShortIdEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShortIdConfigurationResponse)"
}
