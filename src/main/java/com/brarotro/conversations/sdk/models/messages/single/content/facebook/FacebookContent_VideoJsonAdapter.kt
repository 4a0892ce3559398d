/*
 * Serializes FacebookContent.Video to and from a JSON object with one known property, "url", using
 * a Moshi String adapter for it. fromJson skips unrecognized names and records in a bit mask
 * whether url was present. The mask leads either to a direct constructor call or to a cached
 * reflective constructor that applies defaults. toJson throws on null and writes only the "url"
 * name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FacebookContent_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookContent.Video>() {
    /**
     * Only "url" is known, at index 0; selectName gives -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<FacebookContent.Video>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookContent.Video)"

    override fun fromJson(reader: JsonReader): FacebookContent.Video {
        reader.beginObject()
        var url: String? = null
        // Bit 0 stands for url: -1 means it was not seen, and -2 means it was read. Duplicates
        // overwrite the value, and the bit stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1
                -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Every property arrived, so the primary constructor is used directly.
        if (mask0 == -2) {
            return FacebookContent.Video(
                url = url
            )
        } else {
            // Without url, Kotlin's default-argument constructor receives mask0 and a null marker
            // and falls back to Video's default for url.
            val localConstructor = this.constructorRef ?: FacebookContent.Video::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookContent.Video?) {
        // Throws instead of writing JSON null; callers should wrap the adapter in nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
