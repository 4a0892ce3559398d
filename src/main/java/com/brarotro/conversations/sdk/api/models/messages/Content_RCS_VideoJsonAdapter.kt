/*
 * Turns Content.RCS.Video into a JSON object with one "url" member and back, using a Moshi string
 * adapter for the value. Parsing loops over the object's names, skips unknown ones along with
 * their values, and records in a mask whether "url" was seen. A present url goes straight to the
 * constructor. An absent one sends construction through a reflective default-arguments constructor
 * cached in constructorRef.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_RCS_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Content.RCS.Video>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "url")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.RCS.Video)"
    }

    override fun fromJson(reader: JsonReader): Content.RCS.Video {
        var url: String? = null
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
        // Only a read url gives exactly 0xfffffffe. An object without url keeps the mask at -1.
        if (mask == 0xfffffffe.toInt()) {
            return Content.RCS.Video(url)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.RCS.Video> = this.constructorRef ?:
            Content.RCS.Video::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            return localConstructor.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.RCS.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.RCS.Video>? = null
}
