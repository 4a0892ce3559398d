/*
 * Maps WhatsApp image content to and from a JSON object with url, previewUrl and caption keys.
 * While reading, each recognised key stores its value and clears one bit of a mask. After the
 * object closes, the mask decides between the direct constructor and a constructor found by
 * reflection, which receives the mask so that absent properties take their defaults. Writing emits
 * all three keys in the same order whatever their values.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl", "caption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Image)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Image {
        reader.beginObject()

        var url: String? = null
        var previewUrl: String? = null
        var caption: String? = null
        // Bits 0, 1 and 2 map to url, previewUrl and caption. A key repeated in the JSON
        // overwrites the earlier value, and clearing its bit again changes nothing.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    previewUrl = stringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    caption = stringAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key appeared. A bit is
        // cleared by the key being present, not by the kind of value it held.
        return if (mask == 0xfffffff8.toInt()) {
            Content.WhatsApp.Image(
                url = url,
                previewUrl = previewUrl,
                caption = caption,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Content.WhatsApp.Image> =
                constructorRef
                    ?: Content.WhatsApp.Image::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            localConstructor.newInstance(
                url,
                previewUrl,
                caption,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Content.WhatsApp.Image?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("previewUrl")
        stringAdapter.toJson(writer, value_.previewUrl)

        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)

        writer.endObject()
    }
}
