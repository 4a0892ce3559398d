/*
 * Converts AppleBusinessChatContentData.Location to and from a JSON object whose four fields,
 * "locationName", "address", "latitude" and "longitude", are all required and non-null. fromJson
 * reads them in any order into nullable locals, skipping unknown names, and checks that each is
 * present only after the object closes. toJson writes them back in that fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppleBusinessChatContentData_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppleBusinessChatContentData.Location>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("locationName", "address", "latitude", "longitude")
    /**
     * One string adapter serves both locationName and address, and one double adapter serves both
     * coordinates.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationName")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    /**
     * 59 is the exact length of the returned text: 21 for the prefix, 37 for the type name and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AppleBusinessChatContentData.Location").append(')')
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChatContentData.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        // A name repeated in the input is read again, so its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locationName",
                        "locationName",
                        reader
                    )
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                }
                2 -> {
                    // A JSON null for a coordinate throws here at once, while a missing coordinate
                    // is caught only after the loop.
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
            }
        }
        reader.endObject()

        // Checked in this order, so when several fields are missing the error names locationName
        // first, then address, then latitude, then longitude.
        val nonNullLocationName = locationName ?: throw Util.missingProperty("locationName", "locationName", reader)
        val nonNullAddress = address ?: throw Util.missingProperty("address", "address", reader)
        val nonNullLatitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
        val nonNullLongitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)

        return AppleBusinessChatContentData.Location(
            locationName = nonNullLocationName,
            address = nonNullAddress,
            latitude = nonNullLatitude,
            longitude = nonNullLongitude
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppleBusinessChatContentData.Location?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nothing is written before the null check above, so the writer is left untouched when
        // value_ is null.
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
