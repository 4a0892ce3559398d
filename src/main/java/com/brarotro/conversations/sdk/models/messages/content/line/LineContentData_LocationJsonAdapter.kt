/*
 * Converts a LINE location payload between JSON and LineContentData.Location, with all four fields
 * required in both directions. fromJson reads the object once, maps each recognised key by its
 * index in options to one of four local slots, skips any other key, and builds the object only
 * after every slot has been filled. toJson writes the four fields in a fixed order. The string and
 * double delegates are resolved from the Moshi instance once, at construction, and are reused for
 * every call.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineContentData_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<LineContentData.Location>() {
    /**
     * selectName returns 0 to 3 in this order, so the branches in fromJson must stay in step with
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("locationName", "address", "latitude", "longitude")

    /**
     * This one adapter serves both string fields, locationName and address.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "locationName")

    /**
     * Double::class.java is the primitive double type, and this single adapter decodes both
     * latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    /**
     * The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LineContentData.Location").append(')') }
    override fun fromJson(reader: JsonReader): LineContentData.Location {
        reader.beginObject()
        var locationName_: String? = null
        var address_: String? = null
        var latitude_: Double? = null
        var longitude_: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so the
                    // name and its value are both skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> locationName_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationName", "locationName", reader)
                1 -> address_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                2 -> latitude_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                    "latitude", reader)
                3 -> longitude_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                    "longitude", reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its slot null, and the first such field, in this
        // order, raises a missing-property error.
        return LineContentData.Location(
            locationName = locationName_ ?: throw Util.missingProperty("locationName", "locationName",
                reader),
            address = address_ ?: throw Util.missingProperty("address", "address", reader),
            latitude = latitude_ ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude_ ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineContentData.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
