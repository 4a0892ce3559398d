/*
 * Maps WhatsApp video content to and from a JSON object with url and caption keys, the same shape
 * the document content uses. Reading records each key it sees as a cleared mask bit. It then
 * builds the object either directly or through a lazily cached synthetic constructor that fills in
 * defaults for whatever was absent. Writing always emits both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Video>() {
    /**
     * Option indexes 0 and 1 correspond to mask values 1 and 2. Adding a key therefore means
     * adding a branch, a bit and a constructor parameter together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Video>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Video)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Video {
        reader.beginObject()

        var url: String? = null
        var caption: String? = null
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"caption":"clip"} clears only the bit valued 2, giving 0xfffffffd, so url is
        // filled by its default through the constructor found below.
        return if (mask == 0xfffffffc.toInt()) {
            Content.WhatsApp.Video(
                url = url,
                caption = caption,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Content.WhatsApp.Video> =
                constructorRef
                    ?: Content.WhatsApp.Video::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            // The arguments follow the parameter order of the looked-up constructor. The null
            // fills the marker slot, which serves only to tell this signature apart.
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
        value_: Content.WhatsApp.Video?,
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
