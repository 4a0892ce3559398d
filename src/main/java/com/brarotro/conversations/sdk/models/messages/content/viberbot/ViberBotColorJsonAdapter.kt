/*
 * Converts ViberBotColor to and from a JSON object with one "color" key. While reading, a mask
 * records whether that key appeared. If it did, even with a JSON null, the object is built
 * directly; if it did not, Kotlin's synthetic defaults constructor is used, found by reflection
 * and cached.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for the [ViberBotColor] object.
 */
class ViberBotColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotColor>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("color")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "color")

    @Volatile
    private var constructorRef: Constructor<ViberBotColor>? = null

    override fun fromJson(reader: JsonReader): ViberBotColor {
        var colorType: String? = null
        // Starts at -1 with every bit set, so the synthetic constructor uses the default for each
        // parameter; -2 clears bit 0 so the read color is kept.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "color" and -1 for any other name, and the loop skips both
            // the name and the value of unknown keys.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    colorType = nullableStringAdapter.fromJson(reader)
                    mask = -2
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return ViberBotColor(colorType)
        }
        // Fall back to the synthetic defaults constructor when the field was absent
        val ref = constructorRef ?: ViberBotColor::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { constructorRef = it }

        // With mask -1, colorType is still null and the constructor applies the declared default
        // instead; the null fills the marker parameter.
        return ref.newInstance(colorType, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViberBotColor?
    ) {
        // A null value is rejected, while a null color is passed on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ViberBotColor)"
}
