/*
 * Converts between a JSON object and LineContent.Video with Moshi, using the single key "url".
 * fromJson skips unknown keys and clears bit 0 of a mask when "url" is read. With the key present
 * it calls the public constructor. With the key absent it calls a cached reflective constructor
 * that receives the mask. toJson always emits "url", taking it from value_.url.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineContent_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineContent.Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<LineContent.Video>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "LineContent.Video" + ")"

    override fun fromJson(reader: JsonReader): LineContent.Video {
        var text: String? = null
        // The local named text holds the url value. Reading "url" changes the mask from -1 to -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means "url" was present, even as JSON null, so no reflective constructor is needed.
        if (mask0 == -2) {
            return LineContent.Video(text)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            var local = constructorRef
            // The constructor is looked up at most once per call that finds the cache empty.
            // Racing threads store the same constructor.
            if (local == null) {
                @Suppress("UNCHECKED_CAST")
                local = LineContent.Video::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = local
            }
            // Passing the mask lets the constructor know that the url argument was never read. The
            // null fills the marker slot.
            val result = local.newInstance(text, mask0, null)

            @Suppress("RedundantExplicitType")
            val text_ : LineContent.Video = result
            return text_
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Video?) {
        // Null values are refused, since this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
