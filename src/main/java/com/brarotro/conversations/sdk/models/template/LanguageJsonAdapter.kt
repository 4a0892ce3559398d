/*
 * Maps Language to and from a JSON object with optional "code" and "label" string members,
 * accepted in any order, with unknown names skipped. fromJson notes in a bit mask which members
 * appeared. When both appeared it calls the constructor directly. Otherwise it uses Kotlin's
 * default-arguments constructor, found once by reflection and then cached. toJson always writes
 * both members in a fixed order.
 */
package com.brarotro.conversations.sdk.models.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
    /**
     * The order of these names fixes what selectName returns: 0 for "code" and 1 for "label".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "label"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Caches the reflective constructor lookup. Threads that race on the first call may each look
     * it up, but they store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Language>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Language").append(')')
    }

    override fun fromJson(reader: JsonReader): Language {
        var code: String? = null
        var label: String? = null
        // All bits start set and each member read clears its own bit. A repeated member clears the
        // same bit again, and its last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both low bits leaves 0xfffffffc, which means no parameter needs its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Language(
                code = code,
                label = label
            )
        } else {
            val localConstructor: Constructor<Language>? = constructorRef
            val constructorToUse =
                localConstructor ?: Language::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits that are still set tell Kotlin which parameters take their defaults. If only
            // "code" was read, the mask is 0xfffffffe, so label falls back to null.
            return constructorToUse.newInstance(
                code,
                label,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Language?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.endObject()
    }
}
