/*
 * Reads and writes the Button payload as a JSON object through Moshi. fromJson sends each known
 * key to its nested adapter and records which keys appeared in a bit mask. That mask picks between
 * the plain constructor and a cached reflective defaults constructor, so absent keys keep their
 * Kotlin defaults.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookTemplatePayload_ButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookTemplatePayload.Button>() {

    /**
     * Option order sets the indexes selectName returns: 0 for text and 1 for buttons, matching the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
        "buttons")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val nullableListOfFacebookButtonAdapter:
            JsonAdapter<List<FacebookButton>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FacebookButton::class.java), emptySet(), "buttons")

    /**
     * Found on first need and reused; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookTemplatePayload.Button>? = null

    override fun fromJson(reader: JsonReader): FacebookTemplatePayload.Button {
        var text: String? = null
        var buttons: List<FacebookButton>? = null
        // Bit 0 is text and bit 1 is buttons, and a set bit means that argument takes its default.
        // Reading a key clears its bit even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttons = nullableListOfFacebookButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. With only text read, the mask stays 0xfffffffe, and
        // bit 1 makes buttons fall back to its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookTemplatePayload.Button(
                text = text,
                buttons = buttons)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FacebookTemplatePayload.Button> =
                this.constructorRef ?:
                    FacebookTemplatePayload.Button::class.java.getDeclaredConstructor(String::class.java,
                            kotlin.collections.List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                text,
                buttons,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookTemplatePayload.Button?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("buttons")
        nullableListOfFacebookButtonAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    /**
     * Capacity 52 equals the 21 + 30 + 1 characters appended.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(")
            append("FacebookTemplatePayload.Button")
            append(')')
        }
}
