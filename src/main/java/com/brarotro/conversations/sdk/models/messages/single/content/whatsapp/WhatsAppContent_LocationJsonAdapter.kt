/*
 * Converts WhatsAppContent.Location to and from a JSON object with two string keys, "name" and
 * "address", and two numeric keys, "latitude" and "longitude". Each key has its own mask bit, 1,
 * 2, 4 and 8, which is cleared when that key is read. When all four were read, the constructor is
 * called directly. Otherwise the default-argument constructor is used through reflection with the
 * mask, so each missing field takes its class default. That constructor is cached, and toJson
 * writes the four keys in fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContent_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContent.Location>() {

    /**
     * Indices 0 to 3 follow this order and select the when branch and its mask bit, 1 << index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "address", "latitude", "longitude")

    /**
     * Shared by name and address; "name" is only the lookup label.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Double type lets a JSON null be held and matches the Double object parameters used
     * in the constructor lookup below.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.Location>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.Location)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContent.Location? {
        // Each property read clears its bit; the synthetic constructor applies defaults for the bits left set.
        var _mask = 0.inv()
        var name: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }

                1 -> {
                    address = stringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // Bit 2 (value 4) is latitude; longitude uses bit 3 (value 8).
                    _mask = _mask and 4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys, including nested objects under them, are skipped without
                    // affecting the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is ~15, meaning all four keys were read. If only longitude is missing, the
        // mask is 0xfffffff7 with bit 3 set, so the reflective path defaults longitude alone.
        return if (_mask == 0xfffffff0.toInt()) {
            WhatsAppContent.Location(
                name = name,
                address = address,
                latitude = latitude,
                longitude = longitude
            )
        } else {
            // The parameter types must line up with the constructor: two Strings, two boxed
            // Doubles, the int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContent.Location> =
                this.constructorRef ?: WhatsAppContent.Location::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order follows constructor order, not the order the keys arrived in the
            // JSON.
            localConstructor.newInstance(
                name,
                address,
                latitude,
                longitude,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        // Both coordinates go through doubleAdapter, so a null coordinate is passed on to it
        // rather than turned into a number.
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
