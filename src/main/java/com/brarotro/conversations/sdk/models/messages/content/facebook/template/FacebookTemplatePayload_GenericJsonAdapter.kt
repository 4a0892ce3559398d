/*
 * Reads and writes the Generic payload as a JSON object through Moshi, in the same way as the
 * Button adapter but with only an elements key. Other keys are skipped. A one-bit mask decides
 * whether elements falls back to its default through a reflective constructor cached after first
 * use.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookTemplatePayload_GenericJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookTemplatePayload.Generic>() {

    /**
     * elements is the only option, so selectName yields 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements")

    private val nullableListOfFacebookTemplateGenericElementAdapter:
            JsonAdapter<List<FacebookTemplateGenericElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FacebookTemplateGenericElement::class.java), emptySet(), "elements")

    /**
     * Shared across calls and written only on the first reflective construction.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookTemplatePayload.Generic>? = null

    override fun fromJson(reader: JsonReader): FacebookTemplatePayload.Generic {
        var elements: List<FacebookTemplateGenericElement>? = null
        // Bit 0 stands for elements; it is cleared once the key is read, including an explicit
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    elements = nullableListOfFacebookTemplateGenericElementAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The key was read exactly when the mask equals 0xfffffffe. An object like {} keeps -1, so
        // bit 0 stays set and elements takes its default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookTemplatePayload.Generic(
                elements = elements)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FacebookTemplatePayload.Generic> =
                this.constructorRef ?:
                    FacebookTemplatePayload.Generic::class.java.getDeclaredConstructor(
                            kotlin.collections.List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                elements,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookTemplatePayload.Generic?) {
        // Null payloads are rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        nullableListOfFacebookTemplateGenericElementAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    /**
     * 53 is 21 + 31 + 1, the length of the appended text.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(")
            append("FacebookTemplatePayload.Generic")
            append(')')
        }
}
