/*
 * Converts ViberBotKeyboardDisplay to and from JSON with Moshi, handing each value to Moshi's
 * boxed Boolean and Int adapters. fromJson reads the object once, filling locals and clearing one
 * mask bit per recognised key, then picks a constructor from the mask. toJson writes both keys in
 * a fixed order. Both methods share only the option table, the delegate adapters and the cached
 * constructor.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "MagicNumber",
    "DANGEROUS_CHARACTERS",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "REDUNDANT_ELSE_IN_WHEN"
)
class ViberBotKeyboardDisplayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotKeyboardDisplay>() {

    /**
     * Index order here fixes the selectName results: 0 for nativeKeyboardHeight, 1 for
     * percentageOfKeyboardOccupancy.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("nativeKeyboardHeight", "percentageOfKeyboardOccupancy")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "nativeKeyboardHeight")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "percentageOfKeyboardOccupancy")

    @Volatile
    private var constructorRef: Constructor<ViberBotKeyboardDisplay>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ViberBotKeyboardDisplay").append(')')
    }

    override fun fromJson(reader: JsonReader): ViberBotKeyboardDisplay {
        var nativeKeyboardHeight: Boolean? = null
        var percentageOfKeyboardOccupancy: Int? = null
        // All bits start set; bit 0 marks nativeKeyboardHeight as absent and bit 1 marks
        // percentageOfKeyboardOccupancy. A key given as JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.also {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // payload do not fail parsing.
                    it.skipName()
                    it.skipValue()
                }
                0 -> {
                    nativeKeyboardHeight = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    percentageOfKeyboardOccupancy = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is every bit set except bits 0 and 1, which means both keys were read. Only then can
        // the primary constructor be used with every argument supplied.
        return if (mask == -4) {
            ViberBotKeyboardDisplay(
                nativeKeyboardHeight = nativeKeyboardHeight,
                percentageOfKeyboardOccupancy = percentageOfKeyboardOccupancy
            )
        } else {
            // The synthetic defaults constructor takes the two values plus the mask and a marker.
            // It is looked up by reflection on the first partial object and reused after that.
            val localConstructor = constructorRef ?: ViberBotKeyboardDisplay::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // Set mask bits tell the constructor which parameters fall back to their defaults. For
            // example, if only nativeKeyboardHeight arrives, mask is -1 and not 1, giving -2. Bit
            // 1 is still set, so percentageOfKeyboardOccupancy takes its default.
            localConstructor.newInstance(
                nativeKeyboardHeight,
                percentageOfKeyboardOccupancy,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViberBotKeyboardDisplay?
    ) {
        // Null is rejected rather than written, so callers that may hold null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both names are always written. Whether a null value appears in the output is left to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nativeKeyboardHeight")
        nullableBooleanAdapter.toJson(writer, value_.nativeKeyboardHeight)
        writer.name("percentageOfKeyboardOccupancy")
        nullableIntAdapter.toJson(writer, value_.percentageOfKeyboardOccupancy)
        writer.endObject()
    }
}
