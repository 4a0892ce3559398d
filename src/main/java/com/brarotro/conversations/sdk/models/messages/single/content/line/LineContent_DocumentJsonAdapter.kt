/*
 * Reads and writes LineContent.Document as a JSON object whose only property is url. Any other
 * names in the input are skipped. A bitmask tracks whether url appeared, and that decides between
 * a plain constructor call and a reflective call to the constructor that fills in defaults. The
 * reflective constructor is looked up on first need and stored in constructorRef for reuse. toJson
 * emits url unconditionally.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.line

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LineContent_DocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineContent.Document>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

    @Volatile
    private var constructorRef: Constructor<LineContent.Document>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LineContent.Document").append(')')
    }

    override fun fromJson(reader: JsonReader): LineContent.Document {
        // -1 sets every bit. Bit 0 stands for url and stays set only if the key never appears.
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
                    // A repeated url key overwrites the earlier value, and the mask bit is simply
                    // cleared again.
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LineContent.Document(
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LineContent.Document> = this.constructorRef ?:
                LineContent.Document::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
            // The trailing null fills the marker parameter. mask0 still has bit 0 set here, so url
            // takes its declared default of null.
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineContent.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing the key even for a null url keeps the output shape fixed, so that it always
        // reads back through the url branch of fromJson.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
