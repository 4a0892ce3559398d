/*
 * Converts LivechatContent.Video to and from a JSON object with "url" and "caption" keys through
 * Moshi, using one nullable string adapter for both. fromJson clears one mask bit per key it
 * meets. It then calls the plain constructor when both keys were seen, or a cached reflective
 * constructor that fills the missing ones with defaults. toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivechatContent.Video>() {
    /**
     * The order here fixes the selectName results handled below: 0 for "url" and 1 for "caption".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<LivechatContent.Video>? = null

    /**
     * 43 is the exact result length: a 21-character prefix, a 21-character type name and 1
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LivechatContent.Video").append(')')
    }

    public override fun fromJson(reader: JsonReader): LivechatContent.Video {
        var _url: String? = null
        var _caption: String? = null
        // A cleared bit marks a field read from the JSON; set bits fall back to the constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _url = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing the same bit again
                    // changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    _caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. With only "url" present the mask is 0xfffffffe, bit
        // 1 stays set, and the constructor below gives caption its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return LivechatContent.Video(
                url = _url,
                caption = _caption
            )
        } else {
            val localConstructor: Constructor<LivechatContent.Video> = this.constructorRef
                ?: LivechatContent.Video::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                _url,
                _caption,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LivechatContent.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        // Both keys are written even when their values are null; the writer decides whether a null
        // appears in the output.
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
