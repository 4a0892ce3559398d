/*
 * Converts WhatsAppContent.Audio to and from a JSON object whose only known key is "url". fromJson
 * clears bit 0 of a mask when the key is seen. It then builds the object directly if the key was
 * present, or through the cached default-argument constructor if it was absent, so the class
 * default applies. toJson writes the single key back.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContent_AudioJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContent.Audio>() {

    /**
     * Only one name, so selectName returns 0 for "url" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.Audio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.Audio)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContent.Audio? {
        // Each property read clears its bit; the synthetic constructor applies defaults for the bits left set.
        var _mask = 0.inv()
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit null also clears the bit, so it replaces the default rather than
                    // falling back to it.
                    _mask = _mask and 1.inv()
                }

                -1 -> {
                    // Unknown keys are skipped name and value together, keeping the reader aligned
                    // for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is ~1, meaning "url" was read. An empty object {} leaves the mask at -1 (all
        // bits set), so the reflective path runs with bit 0 set and url gets its default.
        return if (_mask == 0xfffffffe.toInt()) {
            WhatsAppContent.Audio(
                url = url
            )
        } else {
            // The lookup signature (String, int, marker) matches the one-parameter
            // default-argument constructor; the mask goes in the int slot and null in the marker
            // slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContent.Audio> =
                this.constructorRef ?: WhatsAppContent.Audio::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                url,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Audio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Null handling of the written value is left to stringAdapter and the writer.
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
