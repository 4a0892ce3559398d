/*
 * Converts a Content.AppleBusinessChat.Video to and from a JSON object with a single recognized
 * key, "url". fromJson reads that key through urlAdapter and records in mask0 whether it appeared.
 * If it did, the plain constructor is called directly; if not, the reflective defaults constructor
 * cached in constructorRef is used. toJson writes the key back.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
internal class Content_AppleBusinessChat_VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.AppleBusinessChat.Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Content.AppleBusinessChat.Video>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Content.AppleBusinessChat.Video"})"

    override fun fromJson(reader: JsonReader): Content.AppleBusinessChat.Video {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    // Clearing bit 0 records that "url" was present, even as a JSON null, so that
                    // null is kept rather than replaced by a default.
                    mask0 = mask0 and 0x000001.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning "url" was seen.
        if (mask0 == 0xfffffffe.toInt()) {
            return Content.AppleBusinessChat.Video(
                url = url,
            )
        }
        // Looked up on first need and cached; if two threads race, both perform the same lookup
        // and store an equivalent constructor.
        val localConstructor: Constructor<Content.AppleBusinessChat.Video> =
            this.constructorRef
                ?: Content.AppleBusinessChat.Video::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Bits still set in mask0 tell the Kotlin defaults constructor which parameters should
        // take their declared defaults.
        return localConstructor.newInstance(
            url,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Content.AppleBusinessChat.Video?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
