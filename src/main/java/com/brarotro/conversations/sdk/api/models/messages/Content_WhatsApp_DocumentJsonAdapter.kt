/*
 * Converts WhatsApp document content to and from a JSON object with "url" and "caption" keys.
 * fromJson reads keys in any order and records which ones it saw in a bit mask. When both keys
 * appeared it uses the plain constructor; otherwise it uses a cached reflective constructor that
 * fills in defaults. toJson always writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_DocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Document>() {
    /**
     * The indexes here must match the when branches in fromJson: 0 is url and 1 is caption.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Document>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Document)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Document {
        reader.beginObject()

        var url: String? = null
        var caption: String? = null
        // Starts with every bit set. Bit 0 tracks url and bit 1 tracks caption, and each bit is
        // cleared once its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    caption = stringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading both keys clears exactly bits 0 and 1. Example: JSON with only url leaves
        // 0xfffffffe, so the else branch passes that mask and caption keeps its default.
        return if (mask == 0xfffffffc.toInt()) {
            Content.WhatsApp.Document(
                url = url,
                caption = caption,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Content.WhatsApp.Document> =
                constructorRef
                    ?: Content.WhatsApp.Document::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            localConstructor.newInstance(
                url,
                caption,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Content.WhatsApp.Document?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)

        writer.endObject()
    }
}
