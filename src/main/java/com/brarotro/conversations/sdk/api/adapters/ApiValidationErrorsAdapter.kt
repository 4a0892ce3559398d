/*
 * Reads a JSON object into validation errors, one per key, pairing each key with the text of its
 * value. Any failure while mapping is logged and turned into a null result, and writing produces
 * no output.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.api.models.error.ApiValidationError
import com.brarotro.conversations.sdk.api.models.error.ApiValidationErrors
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

internal class ApiValidationErrorsAdapter : JsonAdapter<ApiValidationErrors>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ApiValidationErrors? {
        val data = reader.readJsonValue()
        return try {
            (data as? Map<*, *>)?.entries
                ?.map { ApiValidationError(it.key as String, it.value.toString()) }
                ?.toList()?.let { ApiValidationErrors(it) }
        } catch (ex: Throwable) {
            Timber.e(ex, "Parsing custom attributes failed:")
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiValidationErrors?) {}
}
