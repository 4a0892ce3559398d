/*
 * Converts Content.AppleBusinessChat.Document to and from a JSON object whose only key is url.
 * fromJson collects url and clears one mask bit when url is seen. If the bit was cleared, Document
 * is built directly. Otherwise a reflective constructor, looked up once and kept in
 * constructorRef, applies url's default. Unknown keys are consumed and ignored.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.Content.AppleBusinessChat.Document
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Content_AppleBusinessChat_DocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<Document>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Holds the reflective constructor after the first lookup; volatile makes it visible across
     * threads, and concurrent first calls only repeat the work.
     */
    @Volatile
    private var constructorRef: Constructor<Document>? = null

    override fun fromJson(reader: JsonReader): Document {
        var url: String? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // The bit clears whenever the key appears, so an explicit null is kept as null
                    // instead of being replaced by the default.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared. For input such as {"other":1}, the mask stays -1 and the
        // default path runs.
        return if (mask == -2) {
            Document(url)
        } else {
            // Expects a String, an int mask and the marker parameter, which must match Document's
            // constructor.
            val localConstructor: Constructor<Document> = this.constructorRef ?: Document::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Document?) {
        if (value == null) {
            // Null is refused here; use nullSafe() to serialize a nullable Document.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("Content.AppleBusinessChat.Document").append(')')
    }
}
