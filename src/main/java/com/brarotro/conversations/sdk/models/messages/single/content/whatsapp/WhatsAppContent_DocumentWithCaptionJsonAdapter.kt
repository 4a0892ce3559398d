/*
 * Converts WhatsAppContent.DocumentWithCaption to and from a JSON object with the keys "url" and
 * "caption". While reading, bit 0 marks "url" and bit 1 marks "caption". After the object closes,
 * the mask chooses between a direct constructor call, when both keys are present, and a cached
 * reflective call to the default-argument constructor. The reflective call receives the mask so
 * that only the missing properties get their defaults. toJson writes both keys in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContent_DocumentWithCaptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContent.DocumentWithCaption>() {

    /**
     * selectName indices follow this order: "url" is 0 and "caption" is 1; reordering requires
     * matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

    /**
     * Both keys share this String adapter; "url" is just the label used for the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Caches the default-argument constructor after the first reflective build; the volatile write
     * lets other threads reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.DocumentWithCaption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.DocumentWithCaption)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContent.DocumentWithCaption? {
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
                    // For example, {"caption":"c"} ends with mask 0xfffffffe & ~2 = 0xfffffffd,
                    // leaving bit 0 set for url.
                    _mask = _mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is ~3, so both keys were seen; that 0xfffffffd case fails here and the
        // reflective constructor gives url its default.
        return if (_mask == 0xfffffffc.toInt()) {
            WhatsAppContent.DocumentWithCaption(
                url = url,
                caption = caption
            )
        } else {
            // Arguments are (url, caption, mask, marker) in declaration order; the parameter types
            // must match the constructor exactly or getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContent.DocumentWithCaption> =
                this.constructorRef ?: WhatsAppContent.DocumentWithCaption::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.DocumentWithCaption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // Caption always follows url in the output; a null caption is handed to stringAdapter like
        // any other value.
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}
