/*
 * Reads and writes Content.RCS.Location as a JSON object with locationName, address, latitude and
 * longitude members. The two text members go through a Moshi string adapter and the two
 * coordinates through a boxed Double adapter. fromJson tracks which members were present in a
 * four-bit mask, and toJson emits all four names in the same order as the options list. Missing
 * members send construction through a default-arguments constructor found by reflection and cached
 * in constructorRef.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_RCS_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Content.RCS.Location>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "locationName",
        "address",
        "latitude",
        "longitude"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "locationName")

    /**
     * Uses the boxed Double type so a coordinate can stay null until it is read, which also
     * matches the Double parameters looked up for the reflective constructor.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi
        .adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "latitude")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.RCS.Location)"
    }

    override fun fromJson(reader: JsonReader): Content.RCS.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Bits 0 to 3 follow the options order: locationName, address, latitude, longitude.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the member's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    locationName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared the mask is 0xfffffff0. If, for example, longitude is
        // missing, the mask ends as 0xfffffff8, and the reflective path lets the constructor
        // supply longitude's default.
        if (mask == 0xfffffff0.toInt()) {
            return Content.RCS.Location(locationName, address, latitude,
                longitude)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.RCS.Location> = this.constructorRef ?:
            Content.RCS.Location::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(locationName, address, latitude, longitude,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.RCS.Location?) {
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

    @Volatile
    private var constructorRef: Constructor<Content.RCS.Location>? = null
}
