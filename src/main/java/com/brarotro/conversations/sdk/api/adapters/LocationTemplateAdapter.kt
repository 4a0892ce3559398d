/*
 * Builds a location template from a JSON object and reads each field leniently; a JSON null gives
 * a null location, and serialization writes nothing.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class LocationTemplateAdapter : JsonAdapter<TemplateContent.Location>() {
    @FromJson
    override fun fromJson(reader: JsonReader): TemplateContent.Location? {
        val data = reader.readJsonValue() as Map<*, *>?
        return data?.let {
            // locationName is used only when name is absent or null; a non-string result leaves
            // name null.
            val name = (it["name"] ?: it["locationName"]) as? String
            val address = it["address"] as? String
            // readJsonValue yields JSON numbers as Double, so numeric coordinates pass while
            // quoted numbers become null.
            val longitude = it["longitude"] as? Double
            val latitude = it["latitude"] as? Double
            // The constructor takes latitude before longitude.
            TemplateContent.Location(name, address, latitude, longitude)
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TemplateContent.Location?) {}
}
