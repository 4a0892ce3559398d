/*
 * Reads and writes VideoWithCaption as a JSON object with "url" and "caption" string members.
 * fromJson matches each name against the options table and decodes both values through one shared
 * String adapter, recording which names it saw in a bit mask. That mask decides whether the plain
 * two-argument constructor or a reflective mask-taking constructor builds the result. toJson
 * always writes both names, in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent.VideoWithCaption
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveChatOutboundContent_VideoWithCaptionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoWithCaption>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    @Volatile
    private var constructor: Constructor<VideoWithCaption>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveChatOutboundContent.VideoWithCaption)"
    }

    override fun fromJson(reader: JsonReader): VideoWithCaption {
        reader.beginObject()
        var url: String? = null
        var caption: String? = null
        // Every bit starts set: bit 0 stands for url, bit 1 for caption, and a bit still set at
        // the end means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // The bit is cleared because the key was present, even when its value is JSON
                    // null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    caption = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, so both keys were seen; with only "url" present
        // mask0 ends as -2 and the fallback branch runs.
        if (mask0 == -4) {
            return VideoWithCaption(url, caption)
        } else {
            // Not every property was read: the synthetic constructor applies the defaults for the unset bits
            var localConstructor: Constructor<VideoWithCaption>? = constructor
            if (localConstructor == null) {
                localConstructor = VideoWithCaption::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            return localConstructor.newInstance(url, caption, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoWithCaption?) {
        if (value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.endObject()
    }
}
