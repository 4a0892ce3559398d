/*
 * Reads and writes ApiError as a JSON object with one optional requestError key, handing the
 * nested object to the ApiRequestError adapter obtained from Moshi. A bit mask records whether
 * that key was seen. The mask then picks either the plain constructor or Kotlin's synthetic
 * defaults constructor, which is looked up on first use and cached.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("requestError")

    private val apiRequestErrorAdapter: JsonAdapter<ApiRequestError?> = moshi.adapter(
        ApiRequestError::class.java,
        emptySet(),
        "apiRequestError"
    )

    override fun fromJson(reader: JsonReader): ApiError {
        reader.beginObject()

        var apiRequestError: ApiRequestError? = null
        // Bit 0 stays set while requestError is absent, and in Kotlin's defaults constructor a set
        // bit means that parameter takes its default.
        var mask = 0.inv()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiRequestError = apiRequestErrorAdapter.fromJson(reader)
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

        // -2 is all ones with only bit 0 cleared, meaning requestError was present, even if its
        // value was JSON null.
        return if (mask == -2) {
            // All parameters have defaults, no need to use constructor marker.
            ApiError(
                apiRequestError = apiRequestError
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?: (ApiError::class.java.getDeclaredConstructor(
                ApiRequestError::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })

            // Reached only when requestError was absent, so mask is still -1 and the constructor
            // applies the default of null. Concurrent first calls may each look up and store the
            // same constructor.
            val instance = localConstructor.newInstance(
                apiRequestError,
                mask,
                null
            )

            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("requestError")
        apiRequestErrorAdapter.toJson(writer, value_.apiRequestError)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"
}
