/*
 * Maps ApiRequestError to and from a JSON object whose only known key, serviceException, is parsed
 * by the ApiServiceError adapter obtained from Moshi. Unknown keys are skipped, and a cleared mask
 * bit marks the known key as seen. That mask then selects either the ordinary constructor or a
 * cached reflective defaults constructor.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiRequestErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRequestError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("serviceException")

    private val apiServiceErrorAdapter: JsonAdapter<ApiServiceError?> = moshi.adapter(
        ApiServiceError::class.java,
        emptySet(),
        "apiServiceError"
    )

    override fun fromJson(reader: JsonReader): ApiRequestError {
        reader.beginObject()

        var apiServiceError: ApiServiceError? = null
        // 0.inv() is -1, so every bit starts set, meaning every parameter uses its default until
        // it is read.
        var mask = 0.inv()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiServiceError = apiServiceErrorAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"serviceException":{...}} bit 0 is cleared, which gives -2 and the direct
        // constructor path.
        return if (mask == -2) {
            // All parameters have defaults, no need to use constructor marker.
            ApiRequestError(
                apiServiceError = apiServiceError
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?: (ApiRequestError::class.java.getDeclaredConstructor(
                ApiServiceError::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })

            // Only an absent serviceException leads here, and passing mask -1 with the trailing
            // null marker lets the constructor fill in its default of null.
            val instance = localConstructor.newInstance(
                apiServiceError,
                mask,
                null
            )

            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiRequestError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("serviceException")
        apiServiceErrorAdapter.toJson(writer, value_.apiServiceError)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ApiRequestError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiRequestError)"
}
