/*
 * Converts the Location variant of ViberBotContent to and from a JSON object using Moshi. The
 * constructor asks the given Moshi for one child adapter per value type. fromJson matches keys
 * against the options table and records which keys appeared in a bit mask. When every key is
 * present it calls the plain constructor; otherwise it calls the Kotlin default-argument
 * constructor, so each absent key gets its declared default. The only mutable state is the cached
 * reflective constructor.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotContent_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotContent.Location>() {
    /**
     * The order of these keys fixes the index that selectName returns, from 0 for locationName to
     * 5 for fromDetails. If the order changes, the branches in fromJson and their bit masks must
     * change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locationName",
        "address",
        "latitude",
        "longitude",
        "keyboard",
        "fromDetails",
    )

    /**
     * This single adapter reads and writes both locationName and address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * The boxed Double type lets latitude and longitude be read and written as JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter: JsonAdapter<ViberBotSenderDisplayInfo?> =
        moshi.adapter(
            ViberBotSenderDisplayInfo::class.java,
            emptySet(),
            "fromDetails",
        )

    @Volatile
    @Suppress("detekt:all")
    private var constructorRef:
        Constructor<
            ViberBotContent.Location,
        >? =
        null

    /**
     * The capacity of 46 equals the text length: 21 for the prefix, 24 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Location").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotContent.Location {
        reader.beginObject()
        // Starts with all bits set, and bit n is cleared once key n is read. The bit is cleared
        // even when the value is null, so an explicit null overrides a default.
        var mask = -1
        var locationName: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the unknown key must also be consumed, or the next selectName
                    // would land on that value instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits are clear. Example: if only latitude and longitude are
        // present, clearing bits 2 and 3 from -1 gives 0xfffffff3, so this check fails and the
        // default-argument path runs.
        if (mask == 0xffffffc0.toInt()) {
            return ViberBotContent.Location(
                locationName = locationName,
                address = address,
                latitude = latitude,
                longitude = longitude,
                keyboard = keyboard,
                fromDetails = fromDetails,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotContent.Location> =
                this.constructorRef
                    ?:
                        ViberBotContent.Location::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // With mask 0xfffffff3, bits 0, 1, 4 and 5 are still set. locationName, address,
            // keyboard and fromDetails therefore take their defaults, while latitude and longitude
            // keep the parsed values. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                locationName,
                address,
                latitude,
                longitude,
                keyboard,
                fromDetails,
                mask,
                null,
            )
        }
    }

    /**
     * All six names are written in a fixed order. Null properties still pass through their
     * adapters, and the writer's serializeNulls setting decides whether they appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Location?) {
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
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
