/*
 * Maps LivechatContent.Image to and from a JSON object holding url and caption. Reading tracks in
 * a bit mask which keys were seen. If both were, it calls the plain constructor; otherwise it
 * calls the Kotlin default-argument constructor, found by reflection and kept in constructorRef,
 * so that missing keys get their declared defaults. Writing emits url, then caption.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<LivechatContent.Image>() {
    @Volatile
    private var constructorRef: Constructor<LivechatContent.Image>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")
    /**
     * Shared by url and caption; "url" only names the property in Moshi's lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): LivechatContent.Image {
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
                    // selectName returns -1 for names outside options, and the name and its value
                    // are both skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            return LivechatContent.Image(url = url, caption = caption)
        }
        val constructor = constructorRef
            ?: LivechatContent.Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For an empty object the mask stays -1, every bit is set, and both url and caption come
        // from the constructor defaults; the trailing null fills the marker parameter.
        return constructor.newInstance(url, caption, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LivechatContent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // A null url or caption is still handed to the adapter; Moshi's writer then drops the key
        // unless serializeNulls is on.
        nullableStringAdapter?.toJson(writer, value_.url)
        writer.name("caption")
        nullableStringAdapter?.toJson(writer, value_.caption)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LivechatContent.Image")
        append(')')
    }
}
