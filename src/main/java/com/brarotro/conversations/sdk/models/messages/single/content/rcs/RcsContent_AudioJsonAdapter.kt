/*
 * Converts RcsContent.Audio to and from a JSON object with one url member, using Moshi's String
 * adapter for the value. While reading, a bit mask records whether url appeared. When it did, the
 * plain constructor is called. When it did not, the Kotlin defaults constructor is found by
 * reflection once, cached, and called with the mask so that the declared default applies.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

/**
 * Generated adapter for [RcsContent.Audio].
 *
 */
internal class RcsContent_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContent.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<RcsContent.Audio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RcsContent.Audio)"

    override fun fromJson(reader: JsonReader): RcsContent.Audio {
        var url: String? = null
        // With every bit set, every defaulted parameter is still missing; bit 0 stands for url.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                url = stringAdapter.fromJson(reader)
                // Clearing bit 0 marks url as seen even when its JSON value is null, so
                // {"url":null} gives -2 and takes the direct path, while {} leaves -1 and takes
                // the reflective one; if url is repeated, the last value wins.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            }
        }
        reader.endObject()

        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RcsContent.Audio(url)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val constructor = this.constructorRef ?:
                RcsContent.Audio::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it }
            // The null fills the DefaultConstructorMarker slot, and mask -1 tells the constructor
            // to use url's default.
            constructor.newInstance(url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RcsContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The url name is written even when url is null; whether a null value then appears depends
        // on how the writer handles nulls.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
