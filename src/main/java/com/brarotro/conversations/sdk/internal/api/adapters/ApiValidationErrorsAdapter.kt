/*
 * Read-only Moshi adapter that turns a JSON object of validation errors into a list with one
 * ApiValidationError per key; serialization writes nothing.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.models.error.ApiValidationError
import com.brarotro.conversations.sdk.internal.api.models.error.ApiValidationErrors
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class ApiValidationErrorsAdapter : JsonAdapter<ApiValidationErrors?>() {

    @ToJson
    override fun toJson(writer: JsonWriter, errors: ApiValidationErrors?) {
        // not supported
    }

    @Suppress("UNCHECKED_CAST")
    @FromJson
    override fun fromJson(reader: JsonReader): ApiValidationErrors? {
        val jsonValue = reader.readJsonValue()
        // Only the mapping is guarded: readJsonValue runs before the try, so malformed JSON still
        // throws to the caller, while mapping failures are logged and give null.
        return try {
            jsonValue?.let { propertyMap ->
                if (propertyMap is Map<*, *>) {
                    // Each value is stringified, so {"email":"invalid"} gives type email and error
                    // invalid, while a nested list becomes its toString text and a JSON null
                    // becomes "null".
                    return ApiValidationErrors((propertyMap as Map<String, Any?>).map { entry ->
                        ApiValidationError(type = entry.key, error = entry.value.toString())
                    }.toList())
                }
            }

            // Any non-object JSON, such as an array, a string or null, gives null.
            null
        } catch (t: Throwable) {
            LogHelper.error("Parsing custom attributes failed:", t)
            null
        }
    }
}
