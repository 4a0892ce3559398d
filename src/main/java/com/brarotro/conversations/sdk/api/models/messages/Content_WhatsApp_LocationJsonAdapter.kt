/*
 * Reads and writes WhatsApp location content as a JSON object with locationName, address, latitude
 * and longitude. One adapter handles the two strings and another handles the two numbers. fromJson
 * clears one mask bit per key it sees, then calls either the four-argument constructor or, when a
 * key was missing, a cached synthetic constructor that takes the mask and applies defaults for the
 * missing properties. toJson writes all four keys in the same order as the options list.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Location>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("locationName", "address", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Requests the boxed Double type. This matches the Double? variables in fromJson and the boxed
     * parameter types used when looking up the constructor.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Location>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Location)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Location {
        reader.beginObject()

        // Bits 0 to 3 follow locationName, address, latitude and longitude, in the order of the
        // options list.
        var mask = -1
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    address = stringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"latitude":1.5,"longitude":2.0} clears only bits 2 and 3, giving 0xfffffff3.
        // That differs from 0xfffffff0, so the default path runs with bits 0 and 1 still set, and
        // both strings get their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            Content.WhatsApp.Location(
                locationName = locationName,
                address = address,
                latitude = latitude,
                longitude = longitude,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                Constructor<Content.WhatsApp.Location> =
                constructorRef
                    ?: Content.WhatsApp.Location::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            // The constructor looked up above must match the synthetic one exactly: four boxed
            // property types, then the int mask, then the marker. Any mismatch makes the lookup
            // throw NoSuchMethodException. The arguments here follow that same order, with null in
            // the marker slot.
            localConstructor.newInstance(
                locationName,
                address,
                latitude,
                longitude,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Content.WhatsApp.Location?,
    ) {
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
