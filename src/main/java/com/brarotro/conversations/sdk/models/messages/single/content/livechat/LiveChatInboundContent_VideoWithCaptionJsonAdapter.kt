/*
 * Reads and writes a VideoWithCaption as a JSON object with the keys "url" and "caption", both
 * passed through one shared String adapter from Moshi. fromJson clears a mask bit per key seen and
 * uses the primary constructor when both keys appear. Otherwise a cached reflective constructor
 * applies the Kotlin defaults for the absent keys. toJson writes url and then caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatInboundContent_VideoWithCaptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.VideoWithCaption>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "caption",
    )

    /**
     * Serves both url and caption, since both are plain String values with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "url",
        )

    /**
     * Cached after the first lookup; concurrent first calls may each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LiveChatInboundContent.VideoWithCaption>? = null

    /**
     * 61 is 21 + 39 + 1, the exact output length.
     */
    override fun toString(): String =
        StringBuilder(61)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatInboundContent.VideoWithCaption")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatInboundContent.VideoWithCaption {
        reader.beginObject()
        var url: String? = null
        var caption: String? = null
        // Bit 0 is url and bit 1 is caption; -4 means both were read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    caption = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName leaves unknown names unconsumed, so the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return LiveChatInboundContent.VideoWithCaption(
                url = url,
                caption = caption,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatInboundContent.VideoWithCaption> =
                this.constructorRef ?: LiveChatInboundContent.VideoWithCaption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: with only "caption" present, the mask is -1 and not 2 = -3; bit 0 remains
            // set, so url takes its default while caption keeps the parsed value.
            return localConstructor.newInstance(
                url,
                caption,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.VideoWithCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
