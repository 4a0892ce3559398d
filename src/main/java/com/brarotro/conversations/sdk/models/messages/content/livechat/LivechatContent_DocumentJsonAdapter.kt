/*
 * Converts LivechatContent.Document to and from a JSON object with the keys url and caption.
 * fromJson reads both keys through one nullable string adapter and records in a bit mask which
 * keys appeared. When both appeared it calls the normal constructor; otherwise it calls Kotlin's
 * default-argument constructor, looked up by reflection and cached in constructorRef, so absent
 * keys take their declared defaults. toJson writes the two keys in fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<LivechatContent.Document>() {
    /**
     * Cached reflective constructor, volatile so that a reference stored by one thread is seen by
     * the others; a race only repeats an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LivechatContent.Document>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LivechatContent.Document {
        var url: String? = null
        var caption: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared: both keys were present, even as explicit nulls, so
        // no default is needed.
        if (mask == -4) {
            return LivechatContent.Document(url = url, caption = caption)
        }
        val constructor = constructorRef
            ?: LivechatContent.Document::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: {"url":"u"} leaves mask -2, so bit 1 tells the constructor to use caption's
        // default, whereas an explicit "caption":null would clear that bit and pass null instead.
        return constructor.newInstance(url, caption, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LivechatContent.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter?.toJson(writer, value_.url)
        writer.name("caption")
        nullableStringAdapter?.toJson(writer, value_.caption)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LivechatContent.Document")
        append(')')
    }
}
