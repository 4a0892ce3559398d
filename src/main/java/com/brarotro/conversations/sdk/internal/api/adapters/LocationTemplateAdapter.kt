/*
 * Reads a location template from a JSON object into TemplateContent.Location; writing is a no-op.
 * Any field that is missing or of another type comes out null, and a JSON null yields no location.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class LocationTemplateAdapter : JsonAdapter<TemplateContent.Location?>() {

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        location: TemplateContent.Location?
    ) {
        // Serialization is not supported; nothing is written.
    }

    @FromJson
    override fun fromJson(
        reader: JsonReader): TemplateContent.Location? {
        val json = reader.readJsonValue()
        // For name, locationName is used only when name is absent or null; a name of another type
        // still wins the elvis and then gives null.
        @Suppress("UNCHECKED_CAST")
        return (json as Map<String, Any?>?)?.let { rawMap ->
            TemplateContent.Location(
                name = (rawMap["name"] ?: rawMap["locationName"]) as? String,
                address = rawMap["address"] as? String,
                longitude = rawMap["longitude"] as? Double,
                latitude = rawMap["latitude"] as? Double
            )
        }
    }

}
