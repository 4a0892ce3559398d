/*
 * Maps a FacebookContent.Location to and from a JSON object with "name", "address", "latitude" and
 * "longitude". One String adapter serves both text fields and one boxed Double adapter serves both
 * coordinates. fromJson clears one mask bit per property it sees. Only when all four arrive does
 * it call the constructor directly; otherwise a cached reflective constructor fills in Location's
 * defaults. toJson always writes the four names in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FacebookContent_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContent.Location>() {
    /**
     * selectName returns 0 for name, 1 for address, 2 for latitude and 3 for longitude, matching
     * both the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "latitude",
            "longitude")

    /**
     * This adapter is keyed to "name" but is reused for address. Both are plain Strings, so a
     * single adapter covers them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Double::class.javaObjectType asks Moshi for boxed java.lang.Double, which matches the
     * nullable Double locals below.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<FacebookContent.Location>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContent.Location)"

    override fun fromJson(reader: JsonReader): FacebookContent.Location {
        reader.beginObject()
        // Bits 0 to 3 track name, address, latitude and longitude, in the same order as options.
        // Each bit starts set and is cleared when its property is read.
        var mask0 = -1
        var name: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 from -1 gives -16, so this branch runs only when all four
        // properties appeared. For example, an object with only name and latitude leaves -6, where
        // bits 1 and 3 are still set.
        if (mask0 == -16) {
            return FacebookContent.Location(
                name = name,
                address = address,
                latitude = latitude,
                longitude = longitude
            )
        } else {
            // The field is copied into a local so it is read once, keeping the null check and its
            // later use consistent even if another thread writes the field in between.
            val constructorRef = this.constructorRef
            val localConstructor: Constructor<FacebookContent.Location>
            if (constructorRef == null) {
                // Parameter types must match Kotlin's default-argument constructor exactly: the
                // four properties, then the int mask and the marker.
                localConstructor = FacebookContent.Location::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            } else {
                localConstructor = constructorRef
            }
            // Each bit still set in mask0 makes the constructor ignore the passed null and use
            // that property's default. With a mask of -6, that applies to address and longitude.
            return localConstructor.newInstance(
                name,
                address,
                latitude,
                longitude,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Location?) {
        // Nulls are refused, so callers with optional locations must wrap this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
