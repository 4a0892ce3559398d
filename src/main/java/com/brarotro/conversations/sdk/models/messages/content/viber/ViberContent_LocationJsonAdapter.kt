/*
 * Maps a Viber location to and from a JSON object with a name, an address and two coordinates. The
 * strings share one nullable adapter and the coordinates share one nullable Double adapter.
 * fromJson clears one mask bit per key read, in the index order of options. A full mask of -16
 * goes straight to the public constructor. Any other mask goes through the cached defaults
 * constructor. toJson writes all four keys back in that same order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.Location>() {

    /**
     * Positions 0 to 3 here fix both the when branch and the mask bit (1, 2, 4, 8) for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locationName",
        "address",
        "latitude",
        "longitude"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Boxed Double, so a JSON null or a missing coordinate can be held as null instead of a
     * primitive zero.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<ViberContent.Location>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Location)"

    override fun fromJson(reader: JsonReader): ViberContent.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared (…11110000). If only latitude and longitude
        // appear, mask is -1 and not 4 and not 8, which is -13. The check fails, and locationName
        // and address take their defaults.
        if (mask == -16) {
            return ViberContent.Location(
                locationName = locationName,
                address = address,
                latitude = latitude,
                longitude = longitude
            )
        }
        // The coordinate parameters are looked up as the boxed Double type, to match the nullable
        // fields, ahead of the int mask and the marker.
        val constructor = constructorRef
            ?: ViberContent.Location::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(locationName, address, latitude, longitude, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Location?) {
        // Throws instead of writing JSON null; any of the four field values may still be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
