/*
 * Converts ViberBotButtonBackgroundFrame to and from JSON with Moshi. fromJson matches each key
 * against a fixed name list, reads its value through a shared nullable Int or String adapter, and
 * clears one bit of a mask for each key it sees. When all three keys appear, it calls the primary
 * constructor directly. Otherwise it calls the defaults constructor by reflection, passing the
 * mask so absent fields take their declared defaults, and caches that constructor. toJson always
 * writes all three names, nulls included.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotButtonBackgroundFrameJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViberBotButtonBackgroundFrame>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("borderWidth", "cornerRadius", "borderColor")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "borderWidth")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "borderColor")

    override fun fromJson(reader: JsonReader): ViberBotButtonBackgroundFrame {
        reader.beginObject()
        // With every bit set, every parameter would take its default; reading a key clears that
        // key's bit.
        var mask = -1
        var nullableIntValue0: Int? = null
        var nullableIntValue1: Int? = null
        var nullableStringValue2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullableIntValue0 = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    nullableIntValue1 = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    nullableStringValue2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // For an unknown key, the name and its value are both skipped so reading
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 1, 2 and 4 gives -8, so all three keys were present.
        // For example, if only borderColor was read, the mask is -5, and the reflective path is
        // taken.
        return if (mask == -8) {
            ViberBotButtonBackgroundFrame(
                nullableIntValue0,
                nullableIntValue1,
                nullableStringValue2,
            )
        } else {
            (constructorRef ?: ViberBotButtonBackgroundFrame::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(
                    nullableIntValue0,
                    nullableIntValue1,
                    nullableStringValue2,
                    mask,
                    null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotButtonBackgroundFrame?) {
        if (value_ == null) {
            // The adapter rejects a null frame itself; wrapping it with nullSafe() writes JSON
            // null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("borderWidth")
        nullableIntAdapter.toJson(writer, value_.borderWidth)
        writer.name("cornerRadius")
        nullableIntAdapter.toJson(writer, value_.cornerRadius)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value_.borderColor)

        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append(
            "ViberBotButtonBackgroundFrame"
        ).append(')')
    }

    @Volatile
    private var constructorRef:
            Constructor<ViberBotButtonBackgroundFrame>? = null
}
