/*
 * Converts WhatsApp text content to and from a JSON object holding a single "text" key, and skips
 * any other keys on input. Seeing the key clears the only tracked mask bit and leads to the direct
 * constructor. An object without the key goes through a cached reflective constructor, so the
 * property's default applies.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Text>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Text)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Text {
        reader.beginObject()

        var text: String? = null
        // Only bit 0 is used. The upper bits stay set, and the comparison below expects them to be
        // set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"text":"hi"} leaves 0xfffffffe and takes the direct path. {} keeps -1, so the
        // reflective constructor receives -1 and text gets its default.
        return if (mask == 0xfffffffe.toInt()) {
            Content.WhatsApp.Text(
                text = text,
            )
        } else {
            // The property was absent: the synthetic constructor applies its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Content.WhatsApp.Text> =
                constructorRef
                    ?: Content.WhatsApp.Text::class.java.getDeclaredConstructor(
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            localConstructor.newInstance(
                text,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Content.WhatsApp.Text?,
    ) {
        // Throws before anything is written, so the writer is never left with a half-open object
        // for a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
