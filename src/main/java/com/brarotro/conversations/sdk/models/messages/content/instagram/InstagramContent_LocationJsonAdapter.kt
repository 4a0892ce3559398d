/*
 * Reads and writes InstagramContent.Location values as JSON objects with Moshi, covering a name,
 * an address, two coordinates, a tag and mid. fromJson walks the object once, routes each known
 * name to a String, Double or MessageTag adapter and records it in a six-bit mask. Unknown names
 * are skipped. The mask decides between the direct constructor and a reflective defaults
 * constructor held in a volatile cache. toJson writes all six members in list order.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Code generated. DO NOT MODIFY!
 */
class InstagramContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<InstagramContent.Location>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locationName", "address", "latitude",
        "longitude", "tag", "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "locationName")

    /**
     * latitude and longitude share this adapter for the boxed Double type, which lets either
     * coordinate be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(),
        "latitude")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> = moshi.adapter(MessageTag::class.java,
        setOf(), "tag")

    override fun toString(): String = """GeneratedJsonAdapter(InstagramContent.Location)"""

    override fun fromJson(reader: JsonReader): InstagramContent.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var tag: MessageTag? = null
        var mid: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one. Its mask bit is
            // already clear, so the result matches a single occurrence.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name before the loop asks for the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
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
                4 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    mid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all six members gives 0xffffffc0. If latitude and longitude are missing, bits 2
        // and 3 stay set and the mask is 0xffffffcc, so the defaults constructor supplies both
        // coordinates.
        return if (mask0 == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InstagramContent.Location(
                locationName = locationName,
                address = address,
                latitude = latitude,
                longitude = longitude,
                tag = tag,
                mid = mid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstagramContent.Location> = this.constructorRef ?:
            InstagramContent.Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, MessageTag::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter that only distinguishes this
            // constructor's signature. The mask tells it which parameters to default.
            localConstructor.newInstance(
                locationName,
                address,
                latitude,
                longitude,
                tag,
                mid,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null. Members that are null are still
     * named and passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: InstagramContent.Location?) {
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
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }

    /**
     * Cached reflective constructor; it stays null until the first object with a missing member is
     * read.
     */
    @Volatile
    private var constructorRef: Constructor<InstagramContent.Location>? = null

}
