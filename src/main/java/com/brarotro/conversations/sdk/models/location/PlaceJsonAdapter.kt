/*
 * Converts Place values to and from JSON with Moshi, using the keys address, display_name, lat and
 * lon. The nested address goes to whatever adapter the Moshi instance supplies for Address, and
 * both coordinates share one Double adapter. fromJson records which keys are present in a bit
 * mask. Unless all four were seen, it builds the Place through Kotlin's default-argument
 * constructor, which is looked up by reflection once and then cached.
 */
package com.brarotro.conversations.sdk.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlaceJsonAdapter(moshi: Moshi) : JsonAdapter<Place>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "display_name", "lat", "lon")
    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * javaObjectType asks for the boxed Double adapter, matching the nullable Double? properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")
    @Volatile
    private var constructorRef: Constructor<Place>? = null

    override fun fromJson(reader: JsonReader): Place {
        var address: Address? = null
        var displayName: String? = null
        var lat: Double? = null
        var lon: Double? = null
        // Each cleared bit marks a property present in the JSON; the rest get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lon = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each present key clears the bit equal to its options index, so 0xfffffff0 means bits 0
        // to 3 are clear and all four keys came. For example, an object with only lat and lon
        // leaves 0xfffffff3, so address and displayName take their null defaults through the
        // reflective constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return Place(
                address = address,
                displayName = displayName,
                lat = lat,
                lon = lon,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match Place's four properties in declaration order.
                // They are followed by the Int mask and a marker parameter, which is passed as
                // null.
                localConstructor = Place::class.java.getDeclaredConstructor(Address::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                address,
                displayName,
                lat,
                lon,
                mask0,
                null,
            )
        }
    }

    /**
     * A null Place throws. Otherwise the four keys are written in this order, with null properties
     * handed to the writer as null values.
     */
    override fun toJson(writer: JsonWriter, value_: Place?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place)"
    }
}
