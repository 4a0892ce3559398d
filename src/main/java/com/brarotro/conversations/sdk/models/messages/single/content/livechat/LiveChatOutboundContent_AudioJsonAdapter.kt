/*
 * Reads and writes an outbound Audio message as a JSON object whose one known key is "url".
 * fromJson skips any other key. When "url" is missing, fromJson builds the object through a cached
 * reflective constructor so the Kotlin default applies. toJson always writes the "url" key.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatOutboundContent_AudioJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatOutboundContent.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
    )

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "url",
        )

    @Volatile
    private var constructorRef: Constructor<LiveChatOutboundContent.Audio>? = null

    /**
     * 51 is 21 + 29 + 1, matching the length of the text built below.
     */
    override fun toString(): String =
        StringBuilder(51)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatOutboundContent.Audio")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatOutboundContent.Audio {
        reader.beginObject()
        var url: String? = null
        // -1 marks url as missing; reading it clears bit 0, giving -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys are matched by exact name, so "URL" or "Url" would be skipped and leave url unset.
        if (mask0 == -2) {
            return LiveChatOutboundContent.Audio(
                url = url,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatOutboundContent.Audio> =
                this.constructorRef ?: LiveChatOutboundContent.Audio::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Reached only with mask0 at -1, so the constructor ignores the url argument and uses
            // the default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                url,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
