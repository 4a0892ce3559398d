/*
 * Converts WhatsAppContent.Text to and from a JSON object with text and previewUrl members.
 * fromJson reads the members in any order and clears one bit of a mask per name seen. It uses the
 * primary constructor when both names were present and the cached default-arguments constructor
 * otherwise. toJson writes both names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhatsAppContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<WhatsAppContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "previewUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Requested as the boxed type to match the nullable Boolean? field and the Boolean
     * javaObjectType parameter in the constructor lookup below.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "previewUrl")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.Text>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.Text)"

    override fun fromJson(reader: JsonReader): WhatsAppContent.Text {
        reader.beginObject()
        var _text: String? = null
        var _previewUrl: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _text = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _previewUrl = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both names were read; an object with only
        // text gives -2, leaving bit 1 set so previewUrl gets its default.
        if (mask == -4) {
            return WhatsAppContent.Text(
                _text,
                _previewUrl
            )
        }
        // Some properties were missing: let the default-arguments constructor fill them in
        val localConstructor: Constructor<WhatsAppContent.Text> = this.constructorRef
            ?: WhatsAppContent.Text::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are the two values, then mask, then null for the marker; their order must
        // match the parameter types given to getDeclaredConstructor.
        return localConstructor.newInstance(
            _text,
            _previewUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Text?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() writes JSON null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("previewUrl")
        booleanAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }
}
