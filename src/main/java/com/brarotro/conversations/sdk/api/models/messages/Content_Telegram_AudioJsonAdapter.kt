/*
 * Maps Content.Telegram.Audio to and from a JSON object with "url" and "caption" members, sharing
 * one Moshi string adapter for both values. fromJson clears a mask bit for each member found and
 * skips any other name. If both members were read, the plain constructor is called; otherwise a
 * default-arguments constructor, looked up by reflection once and cached in constructorRef, fills
 * in the missing ones. toJson writes both members in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Content_Telegram_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Telegram.Audio>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "caption"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, kotlin.collections.emptySet(), "url")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Content.Telegram.Audio)"
    }

    override fun fromJson(reader: JsonReader): Content.Telegram.Audio {
        var url: String? = null
        var caption: String? = null
        // Bit 0 tracks url and bit 1 tracks caption; both start set to mean "not yet read".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    caption = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both members read gives 0xfffffffc. With only caption present the mask is 0xfffffffd, so
        // url's bit stays set and the constructor uses url's default.
        if (mask == 0xfffffffc.toInt()) {
            return Content.Telegram.Audio(url, caption)
        } else {
            // Missing properties: use the synthetic constructor that fills in default values.
            val localConstructor: Constructor<Content.Telegram.Audio> = this.constructorRef ?:
            Content.Telegram.Audio::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            return localConstructor.newInstance(url, caption, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.Telegram.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes url before caption, each through the shared string adapter, matching the order of
        // the options list.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Content.Telegram.Audio>? = null
}
