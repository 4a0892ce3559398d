/*
 * Converts ApiError to and from JSON; its single field comes from the "requestError" key. Like the
 * other adapters, it tracks key presence in a mask and uses a cached reflective constructor when
 * the key is missing.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestError")

    /**
     * The nested object is handled by whatever adapter Moshi resolves for ApiRequestError.
     */
    private val nullableApiRequestErrorAdapter: JsonAdapter<ApiRequestError?> = moshi.adapter(ApiRequestError::class.java, emptySet(), "apiRequestError")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiError {
        var apiRequestError: ApiRequestError? = null
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiRequestError = nullableApiRequestErrorAdapter.fromJson(reader)
                    // With only one field, the mask is set outright rather than clearing a bit. A
                    // repeated key sets it again and keeps the last value.
                    localMask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only if the key appeared. Otherwise it is still -1, and the
        // reflective constructor applies the default null.
        if (localMask == 0xfffffffe.toInt()) {
            return ApiError(
                apiRequestError
            )
        } else {
            // Looked up once by its parameter types (ApiRequestError, the int mask and the
            // marker), then reused.
            val localConstructor: Constructor<ApiError> = this.constructorRef ?:
            ApiError::class.java.getDeclaredConstructor(ApiRequestError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return localConstructor.newInstance(
                apiRequestError,
                localMask,
                null
            )
        }
    }


    /**
     * Always writes an object with the requestError key; passing a null ApiError itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestError")
        nullableApiRequestErrorAdapter.toJson(writer, value_.apiRequestError)
        writer.endObject()
    }
}
