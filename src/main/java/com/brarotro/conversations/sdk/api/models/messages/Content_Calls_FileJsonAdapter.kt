/*
 * Turns a JSON object into a Content.Calls.File and back, recognizing only the "url" key. While
 * reading, mask0 tracks whether "url" was present. A complete object goes straight to the
 * constructor; an object without "url" goes through the Kotlin defaults constructor, found by
 * reflection once and kept in constructorRef. Writing always emits the "url" key.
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
internal class Content_Calls_FileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.Calls.File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Content.Calls.File>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Content.Calls.File"})"

    override fun fromJson(reader: JsonReader): Content.Calls.File {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, including with a null value, so
                    // an explicit null overrides any default.
                    mask0 = mask0 and 0x000001.inv()
                }

                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xfffffffe means bit 0 was cleared, so every parameter was supplied.
        if (mask0 == 0xfffffffe.toInt()) {
            return Content.Calls.File(
                url = url,
            )
        }
        // Parameters are the String, then the int mask, then Kotlin's constructor marker; the
        // cached reference avoids a reflective lookup on later reads.
        val localConstructor: Constructor<Content.Calls.File> =
            this.constructorRef ?: Content.Calls.File::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With "url" absent, mask0 is still -1, so the constructor applies the declared default
        // for url.
        return localConstructor.newInstance(
            url,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Content.Calls.File?,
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
