/*
 * Converts a LINE location payload between JSON and LineContent.Location, with all four fields
 * nullable and optional. fromJson stores each recognised key in a local slot and clears that
 * field's bit in mask0. When all four keys appeared, the primary constructor is called directly.
 * Otherwise the cached defaults constructor receives the values plus the mask, and each bit still
 * set tells it to use that field's default. toJson writes the four fields in a fixed order through
 * the nullable adapters.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<LineContent.Location>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("locationName", "address", "latitude", "longitude")

    /**
     * One adapter is shared by locationName and address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "locationName")

    /**
     * javaObjectType selects the boxed Double, so a JSON null for latitude or longitude decodes to
     * null. The same adapter serves both.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    /**
     * The reflective constructor lookup happens at most once per thread race and is then reused.
     * It is volatile so that the cached reference is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LineContent.Location>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LineContent.Location").append(')') }
    override fun fromJson(reader: JsonReader): LineContent.Location {
        var locationName_: String? = null
        var address_: String? = null
        var latitude_: Double? = null
        var longitude_: Double? = null
        // Bits 0x1, 0x2, 0x4 and 0x8 mark locationName, address, latitude and longitude as absent
        // until their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still counts as present, so the default is
                    // not applied for that field.
                    locationName_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    address_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    latitude_ = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    longitude_ = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with the four low bits cleared, meaning every key appeared. With only
        // locationName and latitude present, the mask ends at 0xFFFFFFFA, leaving 0x2 and 0x8 set,
        // so address and longitude take their defaults below.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return LineContent.Location(
                locationName = locationName_,
                address = address_,
                latitude = latitude_,
                longitude = longitude_
            )
        }
        // Bits still set in the mask mark absent fields, which the defaults constructor fills in.
        return (this.constructorRef ?:
                LineContent.Location::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The parameter types must match the defaults constructor exactly: String,
                    // String, boxed Double twice, the int mask and the marker. A mismatch makes
                    // getDeclaredConstructor throw NoSuchMethodException on first use.
                    this.constructorRef = it
                }).newInstance(locationName_, address_, latitude_, longitude_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever order they were read in. Null fields go through
        // the nullable adapters, so whether their keys appear depends on the writer's
        // serializeNulls setting.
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
