/*
 * Converts Content.AppleBusinessChat.Audio to and from a JSON object in which url is the only key
 * read or written. fromJson uses a single mask bit to record whether url appeared. If it did, the
 * direct constructor runs. If not, a cached reflective constructor gives url its default. Any
 * other key is skipped.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.Content.AppleBusinessChat.Audio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Content_AppleBusinessChat_AudioJsonAdapter(moshi: Moshi) :
    JsonAdapter<Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Caches the reflective constructor; volatile so other threads see the cached value, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Audio>? = null

    override fun fromJson(reader: JsonReader): Audio {
        var url: String? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // Clearing bit 0 records that url was present, even if its JSON value is null.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so url was read. An empty object {} leaves the mask at -1
        // and takes the reflective path.
        return if (mask == -2) {
            Audio(url)
        } else {
            // The parameter list is a String, an int mask and the marker type; Audio's constructor
            // must keep this shape or the lookup fails.
            val localConstructor: Constructor<Audio> = this.constructorRef ?: Audio::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Audio?) {
        if (value == null) {
            // Null input throws instead of writing null; wrapping the adapter with nullSafe()
            // handles null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("Content.AppleBusinessChat.Audio").append(')')
    }
}
