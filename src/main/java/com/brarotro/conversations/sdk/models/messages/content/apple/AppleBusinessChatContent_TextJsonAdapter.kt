/*
 * Converts the Text content type to and from a JSON object with the single key text. Reading notes
 * in a mask whether that key appeared. If it did, the plain constructor is called; otherwise a
 * cached reflective constructor receives the mask, so the property takes its declared default.
 * Writing always emits the text key.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is adapter for [AppleBusinessChatContent.Text] serialization and deserialization.
 */
class AppleBusinessChatContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<AppleBusinessChatContent.Text>() {
    /**
     * Looked up only when text is absent; volatile makes the cached constructor visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChatContent.Text>? = null

    private val options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): AppleBusinessChatContent.Text {
        var text: String? = null
        // A cleared bit marks a property present in the JSON; otherwise the default is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Assigning -2 equals clearing bit 1 of -1. A JSON null here still counts as
                    // present and passes null.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            return AppleBusinessChatContent.Text(text)
        }
        // Example: {} or {"other":1} leaves the mask at -1, so this path runs with the default for
        // text.
        val localConstructor: Constructor<AppleBusinessChatContent.Text> = this.constructorRef
            ?: AppleBusinessChatContent.Text::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(text, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChatContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length: 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("AppleBusinessChatContent.Text")
        append(')')
    }
}
