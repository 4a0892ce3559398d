/*
 * Converts ApiValidationError to and from a JSON object with the string keys "type" and "error",
 * both read and written through one shared nullable String adapter. fromJson clears a mask bit for
 * each key found. Once the object ends, it builds the result directly or through a cached
 * constructor that fills defaults. toJson writes both keys in order.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiValidationError>() {
    /**
     * selectName's result is the index here: 0 for "type" and 1 for "error".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ApiValidationError>? =
        null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ApiValidationError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiValidationError {
        var type: String? = null
        var error: String? = null
        // Starts with all bits set. Reading "type" clears 0x1 and reading "error" clears 0x2,
        // whatever value the adapter returns.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x1)
                }

                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x2)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys were seen, so no default is needed.
        if (mask0 == -4) {
            return ApiValidationError(
                type,
                error
            )
        } else {
            // Example: {"error":"x"} ends with mask -2 and bit 0 still set, so type falls back to
            // its null default. The constructor is found by reflection once and stored in
            // constructorRef.
            val localConstructor: Constructor<ApiValidationError> = this.constructorRef ?:
            ApiValidationError::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
            type,
            error,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiValidationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even for null properties. The writer's null-serialisation setting
        // decides what appears.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
