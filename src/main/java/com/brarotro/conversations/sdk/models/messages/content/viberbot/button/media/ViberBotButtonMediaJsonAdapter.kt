/*
 * Converts ViberBotButtonMedia to and from a JSON object with the keys imageUrl and
 * imageScaleType. fromJson clears one mask bit per key read and calls the constructor directly
 * when both keys appear. Otherwise it calls the cached default-argument constructor by reflection,
 * so missing keys take their defaults. toJson writes both names in order and rejects a null value
 * unless the adapter is wrapped with nullSafe().
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotButtonMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotButtonMedia>() {
    /**
     * Index 0 is imageUrl and 1 is imageScaleType, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl", "imageScaleType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "imageUrl"
    )

    private val nullableViberBotMediaScaleTypeAdapter: JsonAdapter<ViberBotMediaScaleType?> =
        moshi.adapter<ViberBotMediaScaleType?>(
            ViberBotMediaScaleType::class.java, emptySet(), "imageScaleType"
        )

    @Volatile
    private var constructorRef: Constructor<ViberBotButtonMedia>? =
        null

    /**
     * 41 is the finished length: 21 prefix characters, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ViberBotButtonMedia").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotButtonMedia {
        var imageUrl: String? = null
        var imageScaleType: ViberBotMediaScaleType? = null
        // Bit 0 tracks imageUrl and bit 1 tracks imageScaleType, and a bit still set at the end
        // means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null clears the bit just as a real value does, and a repeated
                    // key keeps its last value.
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    imageScaleType = nullableViberBotMediaScaleTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits were cleared. With only imageUrl present the mask is
        // 0xFFFFFFFE, and the reflective branch gives imageScaleType its null default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            return ViberBotButtonMedia(imageUrl = imageUrl, imageScaleType = imageScaleType)
        } else {
            // Looks up the constructor Kotlin generates for default arguments, which takes the two
            // properties, an int mask and the marker type, and caches it.
            val localConstructor = this.constructorRef ?: ViberBotButtonMedia::class.java.getDeclaredConstructor(
                String::class.java, ViberBotMediaScaleType::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells that constructor which arguments to replace with defaults, and null
            // fills the marker parameter.
            return localConstructor.newInstance(imageUrl, imageScaleType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ViberBotButtonMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageScaleType")
        nullableViberBotMediaScaleTypeAdapter.toJson(writer, value.imageScaleType)
        writer.endObject()
    }
}
