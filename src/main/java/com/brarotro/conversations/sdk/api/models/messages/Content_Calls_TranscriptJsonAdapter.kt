/*
 * Converts Content.Calls.Transcript to and from a JSON object whose only recognized key is "text".
 * During reading, mask0 notes whether "text" appeared. That decides between a direct constructor
 * call and the Kotlin defaults constructor, which is fetched by reflection once and cached in
 * constructorRef. Writing emits "text" from the value.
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
internal class Content_Calls_TranscriptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.Calls.Transcript>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<Content.Calls.Transcript>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Content.Calls.Transcript"})"

    override fun fromJson(reader: JsonReader): Content.Calls.Transcript {
        var text: String? = null
        // All bits start set, meaning no parameter has been supplied yet; bit 0 belongs to "text".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so a null text is passed on
                    // instead of a default.
                    mask0 = mask0 and 0x000001.inv()
                }

                -1 -> {
                    // Keys other than "text" are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with 0xfffffffe only when "text" was read at least once.
        if (mask0 == 0xfffffffe.toInt()) {
            return Content.Calls.Transcript(
                text = text,
            )
        }
        // The lookup runs once; later reads reuse the volatile cached constructor.
        val localConstructor: Constructor<Content.Calls.Transcript> =
            this.constructorRef
                ?: Content.Calls.Transcript::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // An object such as {} leaves mask0 at -1, so bit 0 asks the constructor to apply the
        // default for text.
        return localConstructor.newInstance(
            text,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Content.Calls.Transcript?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
