/*
 * Converts ViberBotButtonBackground to and from a JSON object with six keys, handing each value to
 * an adapter fetched from the Moshi instance at construction. fromJson reads each key once, stores
 * known values and clears one mask bit per key seen. The mask then decides between the plain
 * constructor and the Kotlin default-argument constructor, which is found by reflection and
 * cached. toJson writes the same six names in a fixed order and rejects a null value, so callers
 * wrap the adapter with nullSafe() when they need null.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background

import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media.ViberBotMediaScaleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotButtonBackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotButtonBackground>() {
    /**
     * Key order fixes the indices that selectName returns, and they must match the when branches
     * in fromJson: 0 is color through 5 for gifLoop.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "color", "frame", "mediaUrl", "mediaType",
        "mediaScaleType", "gifLoop"
    )

    /**
     * This one adapter serves both color and mediaUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "color"
    )

    private val nullableViberBotButtonBackgroundFrameAdapter:
            JsonAdapter<ViberBotButtonBackgroundFrame?> =
        moshi.adapter<ViberBotButtonBackgroundFrame?>(
            ViberBotButtonBackgroundFrame::class.java, emptySet(), "frame"
        )

    private val nullableViberBotBackgroundMediaTypeAdapter:
            JsonAdapter<ViberBotBackgroundMediaType?> =
        moshi.adapter<ViberBotBackgroundMediaType?>(
            ViberBotBackgroundMediaType::class.java, emptySet(), "mediaType"
        )

    private val nullableViberBotMediaScaleTypeAdapter:
            JsonAdapter<ViberBotMediaScaleType?> =
        moshi.adapter<ViberBotMediaScaleType?>(
            ViberBotMediaScaleType::class.java, emptySet(), "mediaScaleType"
        )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null comes back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "gifLoop"
    )

    /**
     * Caches the reflective constructor after its first lookup; two concurrent first calls may
     * each perform the lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<ViberBotButtonBackground>? = null

    /**
     * The capacity of 46 is the finished length: 21 prefix characters, 24 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ViberBotButtonBackground").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotButtonBackground {
        var color: String? = null
        var frame: ViberBotButtonBackgroundFrame? = null
        var mediaUrl: String? = null
        var mediaType: ViberBotBackgroundMediaType? = null
        var mediaScaleType: ViberBotMediaScaleType? = null
        var gifLoop: Boolean? = null
        // Bits 0 to 5 follow the key indices, and a bit still set after the loop means that key
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default, and a repeated key overwrites the earlier value.
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    frame = nullableViberBotButtonBackgroundFrameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    mediaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    mediaType = nullableViberBotBackgroundMediaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    mediaScaleType = nullableViberBotMediaScaleTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    gifLoop = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is the mask with its low six bits cleared. For example, a body with only
        // color and gifLoop leaves 0xFFFFFFDE, which takes the reflective branch.
        if (mask0 == 0xFFFFFFC0.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            return ViberBotButtonBackground(
                color = color,
                frame = frame,
                mediaUrl = mediaUrl,
                mediaType = mediaType,
                mediaScaleType = mediaScaleType,
                gifLoop = gifLoop
            )
        } else {
            // This is the default-argument signature: the six properties, an int mask whose set
            // bits select defaults, and the marker type.
            val localConstructor = this.constructorRef ?: ViberBotButtonBackground::class.java.getDeclaredConstructor(
                String::class.java, ViberBotButtonBackgroundFrame::class.java, String::class.java,
                ViberBotBackgroundMediaType::class.java, ViberBotMediaScaleType::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Parameters whose bit is still set receive their declared defaults, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                color,
                frame,
                mediaUrl,
                mediaType,
                mediaScaleType,
                gifLoop,
                mask0,
                null
            )
        }
    }

    /**
     * Every name is written, and whether null values appear depends on the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: ViberBotButtonBackground?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("frame")
        nullableViberBotButtonBackgroundFrameAdapter.toJson(writer, value.frame)
        writer.name("mediaUrl")
        nullableStringAdapter.toJson(writer, value.mediaUrl)
        writer.name("mediaType")
        nullableViberBotBackgroundMediaTypeAdapter.toJson(writer, value.mediaType)
        writer.name("mediaScaleType")
        nullableViberBotMediaScaleTypeAdapter.toJson(writer, value.mediaScaleType)
        writer.name("gifLoop")
        nullableBooleanAdapter.toJson(writer, value.gifLoop)
        writer.endObject()
    }
}
