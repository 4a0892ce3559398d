/*
 * Moshi adapter for ActionResult that writes the status name under both the statusCode and status
 * keys and reads it back from either, preferring statusCode.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.StatusCode
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class ActionResultAdapter : JsonAdapter<ActionResult>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: ActionResult?) {
        writer.beginObject()
        // Both keys are written only when a status exists; a null value or null status still
        // produces an object, empty or holding just the message.
        value?.statusCode?.name?.let {
            writer.name("statusCode").jsonValue(it)
            writer.name("status").jsonValue(it)
        }
        value?.message?.let {
            writer.name("message").jsonValue(it)
        }
        writer.endObject()
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ActionResult? {
        // A JSON null gives a null result; a missing status key falls back to an empty string,
        // which valueOf rejects, so statusCode becomes null, as it does for unknown names or
        // non-string values.
        return (reader.readJsonValue() as Map<String, Any>?)?.let { propertyMap ->
            ActionResult(
                statusCode = (propertyMap["statusCode"] ?: propertyMap.getOrDefault("status", "")).let { statusCode ->
                    runCatching { StatusCode.valueOf(statusCode as String) }.getOrNull()
                },
                message = propertyMap["message"] as? String
            )
        }
    }
}
