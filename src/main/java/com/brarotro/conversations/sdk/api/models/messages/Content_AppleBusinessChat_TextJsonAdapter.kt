/*
 * Converts Content.AppleBusinessChat.Text to and from a JSON object holding a single text key.
 * fromJson reads text and clears one mask bit to show the key was seen. If it was seen, Text is
 * built directly. Otherwise a reflective constructor, found once and kept in constructorRef, gives
 * text its default. Other keys are skipped.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.Content.AppleBusinessChat.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Content_AppleBusinessChat_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Keeps the reflective constructor after its first lookup; volatile so every thread sees it,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Text>? = null

    override fun fromJson(reader: JsonReader): Text {
        var text: String? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // Marks text present, including an explicit null, which is then kept rather
                    // than defaulted.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning text appeared; an object without text leaves -1 and
        // uses the default path.
        return if (mask == -2) {
            Text(text)
        } else {
            // Matches a String, an int mask and the marker type, so Text's constructor must keep
            // this shape.
            val localConstructor: Constructor<Text> = this.constructorRef ?: Text::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Text?) {
        if (value == null) {
            // Null is rejected here; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Content.AppleBusinessChat.Text").append(')')
    }
}
