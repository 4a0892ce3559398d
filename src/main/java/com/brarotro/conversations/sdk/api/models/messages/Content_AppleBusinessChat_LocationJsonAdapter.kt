/*
 * Converts Content.AppleBusinessChat.Location to and from a JSON object keyed locationName,
 * address, latitude and longitude. The two text keys go through a String adapter and the two
 * coordinates through a boxed-Double adapter. fromJson clears one mask bit per key it finds, bits
 * 0 to 3 in that order. A mask of -16 means all four keys were present and leads to the direct
 * constructor. Any other value goes through a cached reflective constructor that defaults the
 * missing properties. Keys outside the four are skipped.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.Content.AppleBusinessChat.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Content_AppleBusinessChat_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Location>() {
    /**
     * List positions 0 to 3 must stay in step with the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "locationName",
            "address",
            "latitude",
            "longitude",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Uses the boxed Double type so the adapter's type matches the nullable latitude and longitude
     * properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Volatile cache for the reflective constructor; a race between threads only causes a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun fromJson(reader: JsonReader): Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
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
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    // Bit 2 marks latitude as present, and bit 3 does the same for longitude.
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
        // -16 is -1 with bits 0 to 3 cleared. For example, {"latitude":1.5,"longitude":2.5} gives
        // -1 & ~4 & ~8 = -13, so locationName and address are filled with defaults.
        return if (mask == -16) {
            Location(locationName, address, latitude, longitude)
        } else {
            // The coordinate parameters are matched as boxed Double to fit the nullable
            // constructor parameters; these are followed by the int mask and the marker.
            val localConstructor: Constructor<Location> = this.constructorRef ?: Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(locationName, address, latitude, longitude, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            // Null input throws; wrap the adapter with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys every time, in the same order they are read.
        writer.beginObject()
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("Content.AppleBusinessChat.Location").append(')')
    }
}
