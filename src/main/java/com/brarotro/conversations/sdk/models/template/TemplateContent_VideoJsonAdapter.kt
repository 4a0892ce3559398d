/*
 * Converts TemplateContent.Video to and from a JSON object with the keys "url", "caption" and
 * "thumbnailUrl", all strings. fromJson matches each key by its index in options, stores the value
 * and clears that field's bit in an int mask. Only when all three keys arrived does it call the
 * regular constructor. Otherwise it hands the mask to a cached reflected constructor so the absent
 * fields take the class's defaults. toJson writes the three keys in the same order.
 */
package com.brarotro.conversations.sdk.models.template


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TemplateContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateContent.Video>() {
    @Volatile
    private var constructorRef: Constructor<TemplateContent.Video>? = null
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("url", "caption", "thumbnailUrl")
        // One String adapter serves all three fields because they share a type and carry no
        // qualifier annotations.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "url")
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(TemplateContent.Video)") }
    }

    override fun fromJson(reader: JsonReader): TemplateContent.Video {
        reader.beginObject()
        var url: String? = null
        var caption: String? = null
        var thumbnailUrl: String? = null
        var mask0 = -1

        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                url = this.nullableStringAdapter.fromJson(reader)
                // Each field clears its own bit: url bit 0 (-2), caption bit 1 (-3), thumbnailUrl
                // bit 2 (-5).
                mask0 = mask0 and -2
            } else if (selectName == 1) {
                caption = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and -3
            } else if (selectName == 2) {
                thumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and -5
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared. Example:
        // url and caption without thumbnailUrl give -1 and -2 and -3 = -4, so bit 2 stays set and
        // the path below defaults thumbnailUrl.
        if (mask0 == -8) {
            return TemplateContent.Video(url, caption, thumbnailUrl)
        }
        // Missing fields fall back to the synthetic defaults constructor, looked up once and cached
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = TemplateContent.Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Arguments follow the declared parameter order, then the mask, then null for the marker
        // slot.
        val newInstance = constructor!!.newInstance(url, caption, thumbnailUrl, mask0, null)

        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: TemplateContent.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written in this fixed order, null values included.
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("thumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.endObject()
    }
}
