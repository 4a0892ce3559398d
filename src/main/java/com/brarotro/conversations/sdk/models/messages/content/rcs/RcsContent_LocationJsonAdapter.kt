/*
 * Converts RcsContent.Location to and from a JSON object with the keys locationName, address,
 * latitude and longitude, using Moshi's String and Double adapters for the values. fromJson
 * records in a bit mask which keys appeared. If all four appeared, it calls the constructor
 * directly. Otherwise it uses Kotlin's defaults constructor, found by reflection once and then
 * cached, so that absent keys take the class defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RcsContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContent.Location>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the branches of the when in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("locationName", "address", "latitude", "longitude")

    /**
     * A single adapter serves both locationName and address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * The boxed Double type lets a JSON null read as null; this adapter serves both latitude and
     * longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<RcsContent.Location>? = null

    /**
     * The capacity of 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * the class label and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RcsContent.Location").append(')')
    }

    override fun fromJson(reader: JsonReader): RcsContent.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Every bit starts set, and bit n is cleared when the key at index n is read, so a bit
        // that stays set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only latitude and longitude clears bits 2 and 3, leaving
        // 0xfffffff3. That fails this test, so the reflective path runs with bits 0 and 1 still
        // set.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RcsContent.Location(
                    locationName = locationName,
                    address = address,
                    latitude = latitude,
                    longitude = longitude
            )
        } else {
            // The Int parameter receives the mask, and the marker parameter is given null.
            val localConstructor: Constructor<RcsContent.Location> = this.constructorRef ?:
                    RcsContent.Location::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    locationName,
                    address,
                    latitude,
                    longitude,
                    mask0,
                    null
            )
        }
    }

    /**
     * Each key is written even when its value is null, and whether a null entry is kept depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RcsContent.Location?) {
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
