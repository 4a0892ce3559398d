/*
 * Converts the Location content type to and from a JSON object with the keys locationName,
 * address, latitude and longitude: the names as strings, the coordinates as boxed doubles. Reading
 * clears one mask bit for each key found. When all four appeared it uses the plain constructor;
 * otherwise it uses a cached reflective constructor that receives the mask, so missing properties
 * take their declared defaults. Writing emits the four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is adapter for [AppleBusinessChatContent.Location] serialization and deserialization.
 */
class AppleBusinessChatContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<AppleBusinessChatContent.Location>() {
    /**
     * Reused after the first incomplete read; volatile makes the cached value visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContent.Location>? = null

    private val options = JsonReader.Options.of("locationName", "address", "latitude", "longitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Boxed Double type, so a JSON null can be read and written as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): AppleBusinessChatContent.Location {
        var mask0 = -1
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    // Each key clears its own bit (1, 2, 4 and 8 in options order). A repeated key
                    // leaves the mask unchanged and keeps the last value read.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four bits cleared means every property was present in the JSON.
        if (mask0 == -16) {
            return AppleBusinessChatContent.Location(locationName, address, latitude, longitude)
        }
        // Example: {"latitude":1.0,"longitude":2.0} leaves -1 & ~4 & ~8 = -13. This path runs, and
        // locationName and address take their defaults.
        val localConstructor: Constructor<AppleBusinessChatContent.Location> = this.constructorRef
            ?: AppleBusinessChatContent.Location::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that only sets this synthetic constructor's
        // signature apart.
        return localConstructor.newInstance(locationName, address, latitude, longitude, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChatContent.Location?) {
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

    /**
     * The capacity of 55 is the exact length: 21 + 33 + 1.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("AppleBusinessChatContent.Location")
        append(')')
    }
}
