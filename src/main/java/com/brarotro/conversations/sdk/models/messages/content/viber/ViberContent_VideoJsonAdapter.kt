/*
 * Maps Viber video content to and from a JSON object with one "url" key. fromJson notes in a
 * one-bit mask whether "url" was read. It then builds the value either directly or through a
 * cached defaults constructor that fills in what was missing. toJson writes the key back, with a
 * null value passed to the writer as is.
 */
package com.brarotro.conversations.sdk.models.messages.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<ViberContent.Video>() {

    /**
     * Index 0 here is tied to the when branch and to bit 0 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Set by the first read that lacks "url"; later reads reuse it without further reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ViberContent.Video>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberContent.Video)"

    override fun fromJson(reader: JsonReader): ViberContent.Video {
        var url: String? = null
        // Each cleared bit marks a field read from JSON; fields left set take their constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"url": null} gives -2 and a null url. {} keeps -1 and falls through to the defaults
        // constructor.
        if (mask == -2) {
            return ViberContent.Video(
                url
            )
        }
        val constructor = constructorRef
            ?: ViberContent.Video::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments are the url, the mask showing which fields to default, and null for the marker
        // parameter.
        return constructor.newInstance(url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ViberContent.Video?) {
        // Throws on null so a missing value is never silently written; wrap with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
