/*
 * Converts WhatsAppContent.ImageWithCaption to and from a JSON object with the keys "url" and
 * "caption". Reading sets two mask bits to record which keys were present. When both were present,
 * the constructor is called directly. When either was absent, the mask and a null marker are
 * passed to the default-argument constructor found by reflection and cached in constructorRef, so
 * the class defaults apply. Writing emits url, then caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContent_ImageWithCaptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContent.ImageWithCaption>() {

    /**
     * Branch 0 is "url" and branch 1 is "caption"; this list and the when below must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    /**
     * A single String adapter reads and writes both keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Holds the reflective constructor after its first lookup so later partial objects skip the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.ImageWithCaption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.ImageWithCaption)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContent.ImageWithCaption? {
        // Each property read clears its bit; the synthetic constructor applies defaults for the bits left set.
        var _mask = 0.inv()
        var url: String? = null
        var caption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }

                1 -> {
                    caption = stringAdapter.fromJson(reader)
                    // Clearing bit 1 marks caption as supplied even if the JSON value was null.
                    _mask = _mask and 2.inv()
                }

                -1 -> {
                    // Any name outside options returns -1 and is discarded with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is complete only when the low two bits are both clear (0xfffffffc = ~3).
        // Input with only "url" leaves 0xfffffffe and takes the default path for caption.
        return if (_mask == 0xfffffffc.toInt()) {
            WhatsAppContent.ImageWithCaption(
                url = url,
                caption = caption
            )
        } else {
            // The looked-up signature has two String parameters, an int mask and the marker type,
            // matching the Kotlin default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContent.ImageWithCaption> =
                this.constructorRef ?: WhatsAppContent.ImageWithCaption::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                url,
                caption,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.ImageWithCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // The same fixed key order is used for every value, whatever was present when it was read.
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
