/*
 * Converts ApiValidationError to and from a JSON object with the keys "type" and "error", reading
 * and writing both through one shared String adapter. fromJson clears a mask bit for each key it
 * finds. It builds the object directly when both keys appeared, and through the cached
 * default-argument constructor when either is missing.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApiValidationErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiValidationError>() {
    /**
     * The position of each name sets its index: "type" is 0 and "error" is 1, matching the
     * branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "error")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ApiValidationError>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiValidationError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiValidationError {
        var type: String? = null
        var error: String? = null
        // Bit i is cleared once the i-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unlisted name. skipName and skipValue then drop both the key and its
            // value, nested structures included.
            val at = reader.selectName(options)
            when (at) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    error = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Reading both keys leaves -1 & ~1 & ~2, which is -4, so the primary constructor is
        // called.
        return if (mask == -4) {
            ApiValidationError(type, error)
        } else {
            // The parameter list must match the synthetic constructor: the two Strings, the
            // primitive int mask, then the marker. Otherwise the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<ApiValidationError> = this.constructorRef ?:
                ApiValidationError::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).apply {
                    this@ApiValidationErrorJsonAdapter.constructorRef = this
                }

            // The mask tells the constructor which arguments take their defaults. For
            // {"error":"x"} it is -3, so type is defaulted.
            localConstructor.newInstance(
                type, error, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiValidationError?) {
        // A null value is rejected here. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.endObject()
    }
}
