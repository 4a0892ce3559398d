/*
 * Reads and writes a Text message as a JSON object whose one known key is "text". fromJson ignores
 * other keys. If "text" never appears, fromJson builds the object through a cached reflective
 * constructor so the Kotlin default applies. toJson always writes the key and passes the value to
 * Moshi's String adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatInboundContent_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
    )

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "text",
        )

    @Volatile
    private var constructorRef: Constructor<LiveChatInboundContent.Text>? = null

    /**
     * Capacity 49 is 21 + 27 + 1, the exact length of the result.
     */
    override fun toString(): String =
        StringBuilder(49)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatInboundContent.Text")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatInboundContent.Text {
        reader.beginObject()
        var text: String? = null
        // -1 marks text as missing; reading it clears bit 0 and gives -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicated "text" key keeps the last value, since the mask is already -2.
        if (mask0 == -2) {
            return LiveChatInboundContent.Text(
                text = text,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatInboundContent.Text> =
                this.constructorRef ?: LiveChatInboundContent.Text::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Reached only when "text" was absent, so mask0 is -1 and the constructor substitutes
            // the default.
            return localConstructor.newInstance(
                text,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.Text?) {
        // Null is rejected here; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
