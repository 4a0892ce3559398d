/*
 * Converts Content.RCS.Document to and from a JSON object with a single "url" member, using a
 * Moshi string adapter for the value. fromJson walks the object's names, reads "url" through the
 * adapter and records in a bit mask whether it appeared. toJson always writes the "url" name
 * followed by its value. When "url" is absent, reading falls back to a default-arguments
 * constructor that is found by reflection once and kept in constructorRef.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_RCS_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Content.RCS.Document>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "url")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.RCS.Document)"
    }

    override fun fromJson(reader: JsonReader): Content.RCS.Document {
        var url: String? = null
        // Starts with every bit set. Clearing bit 0 marks url as read, so a present url leaves the
        // mask at 0xfffffffe (-2).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when url was read. Otherwise bit 0 stays set, which tells the
        // default-arguments constructor to use url's default instead of the null argument.
        if (mask == 0xfffffffe.toInt()) {
            return Content.RCS.Document(url)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.RCS.Document> = this.constructorRef ?:
            Content.RCS.Document::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            return localConstructor.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.RCS.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.RCS.Document>? = null
}
