/*
 * Converts the Video content type to and from a JSON object with the single key url. Reading
 * tracks in a mask whether url appeared. If it did, the plain constructor is used; otherwise a
 * cached reflective constructor receives the mask, so url takes its declared default. Writing
 * always emits the url key.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is adapter for [AppleBusinessChatContent.Video] serialization and deserialization.
 */
class AppleBusinessChatContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<AppleBusinessChatContent.Video>() {
    /**
     * Set lazily on the first object without url; volatile makes it visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContent.Video>? = null

    private val options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): AppleBusinessChatContent.Video {
        var url: String? = null
        // A cleared bit marks a property present in the JSON; otherwise the default is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Setting -2 is -1 with bit 1 cleared. A repeated url key keeps its last value
                    // and the same mask.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            return AppleBusinessChatContent.Video(url)
        }
        val localConstructor: Constructor<AppleBusinessChatContent.Video> = this.constructorRef
            ?: AppleBusinessChatContent.Video::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For an empty object the mask is still -1 here; the final null fills the synthetic
        // constructor's marker parameter.
        return localConstructor.newInstance(url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChatContent.Video?) {
        // Writing a null value throws, so the adapter must be wrapped with nullSafe() to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    /**
     * The capacity of 52 is the exact length: 21 + 30 + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("AppleBusinessChatContent.Video")
        append(')')
    }
}
