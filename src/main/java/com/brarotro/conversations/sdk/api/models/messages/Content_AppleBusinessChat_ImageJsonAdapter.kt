/*
 * Converts Content.AppleBusinessChat.Image to and from a JSON object with keys url and previewUrl.
 * fromJson clears mask bit 0 for url and bit 1 for previewUrl. If both keys appeared, it calls the
 * two-argument constructor. Otherwise it uses a cached reflective constructor that fills in
 * defaults for the absent ones. toJson writes both keys in the same order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.Content.AppleBusinessChat.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Content_AppleBusinessChat_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Image>() {
    /**
     * The order here gives selectName's indexes: 0 is url and 1 is previewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url",
            "previewUrl",
    )

    /**
     * This single String adapter serves both url and previewUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        var url: String? = null
        var previewUrl: String? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                    // Bit 1 stands for previewUrl, and a JSON null value still clears it.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared. For example, with only url present the mask is -1 &
        // ~1 = -2, so previewUrl takes its default through the reflective constructor.
        return if (mask == -4) {
            Image(url, previewUrl)
        } else {
            // Two String parameters, an int mask and the marker; the lookup runs once and is then
            // reused from constructorRef.
            val localConstructor: Constructor<Image> = this.constructorRef ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(url, previewUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            // A null Image is refused; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("Content.AppleBusinessChat.Image").append(')')
    }
}
