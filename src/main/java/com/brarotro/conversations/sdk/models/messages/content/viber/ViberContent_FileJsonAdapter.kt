/*
 * Maps Viber file content to and from a JSON object with "url" and "text" keys, both handled by
 * one nullable string adapter. fromJson fills local variables and clears one mask bit per key it
 * meets. If both keys appeared, it calls the public constructor. Otherwise it calls a cached,
 * reflectively found constructor that applies defaults for the bits still set. toJson always
 * writes both keys.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_FileJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.File>() {

    /**
     * The order here (url 0, text 1) decides which when branch and which mask bit each key uses;
     * reordering requires matching changes below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ViberContent.File>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.File)"

    override fun fromJson(reader: JsonReader): ViberContent.File {
        var url: String? = null
        var text: String? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. If the JSON holds only "url", mask is -2 (0b…1110),
        // so this check fails and text takes its constructor default.
        if (mask == -4) {
            return ViberContent.File(
                url,
                text
            )
        }
        // The defaults constructor takes the two strings plus an int mask and a marker. Its lookup
        // is cached after the first use.
        val constructor = constructorRef
            ?: ViberContent.File::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(url, text, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.File?) {
        // Throws on null rather than writing JSON null, so callers needing that must wrap the
        // adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
