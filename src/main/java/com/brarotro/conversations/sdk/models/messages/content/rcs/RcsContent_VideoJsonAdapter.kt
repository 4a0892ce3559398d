/*
 * Converts RcsContent.Video to and from a JSON object with a single url key. fromJson clears bit 0
 * of a mask when url is read. It then calls the constructor directly, or calls the cached defaults
 * constructor when url was absent, so url takes its default. toJson always writes url.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RcsContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContent.Video>() {
    /**
     * url is at index 0, the only index that selectName can return as a match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<RcsContent.Video>? = null

    /**
     * 21 + 16 + 1 = 38 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RcsContent.Video").append(')')
    }

    override fun fromJson(reader: JsonReader): RcsContent.Video {
        var url: String? = null
        // Bit 0 stays set until url is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // A repeated url key overwrites the earlier value, and the bit stays cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If url is missing, the mask stays at -1 and the reflective path lets the class default
        // fill url.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RcsContent.Video(
                    url = url
            )
        } else {
            val localConstructor: Constructor<RcsContent.Video> = this.constructorRef ?:
                    RcsContent.Video::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            localConstructor.newInstance(
                    url,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected because nothing here writes a JSON null for the whole object.
     */
    override fun toJson(writer: JsonWriter, value_: RcsContent.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
