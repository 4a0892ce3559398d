/*
 * Reads and writes ApiRequestError as a JSON object with one key, "serviceException", whose value
 * goes through the nested ApiServiceError adapter obtained from the Moshi instance. fromJson
 * records in a bit mask whether that key was seen. It then calls the primary constructor, or a
 * cached reflective constructor that fills in defaults. toJson always writes the single key.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiRequestErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRequestError>() {
    /**
     * selectName returns a name's position in this list, so index 0 must stay paired with the
     * branch that fills apiServiceError.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceException")

    private val nullableApiServiceErrorAdapter: JsonAdapter<ApiServiceError?> =
        moshi.adapter(ApiServiceError::class.java, emptySet(), "apiServiceError")

    @Volatile
    private var constructorRef: Constructor<ApiRequestError>? =
        null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ApiRequestError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiRequestError {
        var apiServiceError: ApiServiceError? = null
        // All bits start set. Bit 0 is cleared once "serviceException" is read, whatever value it
        // holds, so ending at -2 means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiServiceError = nullableApiServiceErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x1)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ApiRequestError(
                apiServiceError
            )
        } else {
            // When the key is absent the mask stays -1, and bit 0 tells Kotlin's synthetic
            // constructor to use the parameter's declared default. The trailing null fills the
            // DefaultConstructorMarker slot.
            val localConstructor: Constructor<ApiRequestError> = this.constructorRef ?:
            ApiRequestError::class.java.getDeclaredConstructor(ApiServiceError::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup is cached in the volatile field so a later call by any thread reuses
                // it.
                this.constructorRef = it
            }
            return localConstructor.newInstance(
            apiServiceError,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiRequestError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceException")
        nullableApiServiceErrorAdapter.toJson(writer, value.apiServiceError)
        writer.endObject()
    }
}
