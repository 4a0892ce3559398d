/*
 * Reads and writes FacebookMessengerContent.Location as a JSON object with five keys: a place
 * name, an address, latitude, longitude and tag. fromJson keeps each value in a local nullable
 * variable and records in a five-bit mask which keys appeared. When all five were present it calls
 * the constructor directly. Otherwise it uses the cached default-argument constructor, which fills
 * in defaults for the missing ones. toJson writes the keys in the same order as the options.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FacebookMessengerContent_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.Location>() {
    /**
     * selectName maps a name to its index here, from 0 to 4, which must line up with the branches
     * of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "locationName",
            "address",
            "latitude",
            "longitude",
            "tag"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Double::class.javaObjectType requests boxed java.lang.Double, so JSON null can be held. The
     * primitive type could not hold null. latitude and longitude share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
        moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef:
        Constructor<FacebookMessengerContent.Location>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Location)"

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.Location {
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var tag: MessageTag? = null
        // Bits 0 to 4 track locationName, address, latitude, longitude and tag. Each recognised
        // key clears its bit even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff_ffe0 is -1 with its low five bits cleared. For example, JSON with only latitude
        // and longitude clears bits 2 and 3, giving 0xffff_fff3. The reflective path then supplies
        // defaults for locationName, address and tag.
        if (mask0 == 0xffff_ffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookMessengerContent.Location(
                    locationName = locationName,
                    address = address,
                    latitude = latitude,
                    longitude = longitude,
                    tag = tag
                )
        }
        // The coordinates appear as boxed Double here to match the declared constructor's
        // parameter types. The lookup throws if the types or their order differ.
        val localConstructor = constructorRef ?:
            FacebookMessengerContent.Location::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                MessageTag::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments follow the declared order, then the mask, then null for the marker parameter.
        return localConstructor.newInstance(
            locationName,
            address,
            latitude,
            longitude,
            tag,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list, with nulls passed to the
        // nested adapters.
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
        writer.endObject()
    }
}
