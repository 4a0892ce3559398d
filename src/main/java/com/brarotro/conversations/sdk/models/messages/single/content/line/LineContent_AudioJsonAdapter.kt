/*
 * Converts LineContent.Audio to and from a JSON object with a single url property through Moshi's
 * JsonReader and JsonWriter. fromJson collects url and records in a bitmask whether it appeared.
 * It then either calls the Audio constructor directly or, when url was absent, calls the
 * defaults-aware constructor found by reflection and kept in constructorRef so that later calls
 * skip the lookup. toJson writes the same single property back out.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.line

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LineContent_AudioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineContent.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

    @Volatile
    private var constructorRef: Constructor<LineContent.Audio>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LineContent.Audio").append(')')
    }

    override fun fromJson(reader: JsonReader): LineContent.Audio {
        // Every bit starts set, and bit 0 is cleared once url is read. A bit that is still set
        // tells the defaults constructor to use url's declared default.
        var mask0 = -1
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"a"} turns -1 into -1 and 0xfffffffe, which is -2, and takes this
        // branch. {} leaves the mask at -1 and uses the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LineContent.Audio(
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LineContent.Audio> = this.constructorRef ?:
                LineContent.Audio::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The url key is written even when the value is null; how null is encoded is left to
        // stringAdapter.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
