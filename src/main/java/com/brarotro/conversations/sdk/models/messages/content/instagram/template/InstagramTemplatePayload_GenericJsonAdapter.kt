/*
 * Converts between InstagramTemplatePayload.Generic and a JSON object with a single elements key,
 * delegating the list to an adapter obtained from Moshi. fromJson records in a one-bit mask
 * whether elements appeared, and falls back to a cached reflective constructor when it did not, so
 * the declared default applies.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstagramTemplatePayload_GenericJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstagramTemplatePayload.Generic>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "elements",
    )

    /**
     * Moshi resolves the list type, looking up an adapter for each element.
     */
    private val nullableListOfInstagramTemplateGenericElementAdapter:
        JsonAdapter<List<InstagramTemplateGenericElement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InstagramTemplateGenericElement::class.java,
            ),
            emptySet(),
            "elements",
        )

    @Volatile
    private var constructorRef: Constructor<InstagramTemplatePayload.Generic>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"InstagramTemplatePayload.Generic"})"

    override fun fromJson(reader: JsonReader): InstagramTemplatePayload.Generic {
        var elements: List<InstagramTemplateGenericElement>? = null

        reader.beginObject()
        // Bit 0 stands for elements; it stays set only if the key never appears, and an explicit
        // JSON null still clears it.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    elements = nullableListOfInstagramTemplateGenericElementAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means bit 0 was cleared, so the value read, possibly null, goes straight to
        // the constructor.
        if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InstagramTemplatePayload.Generic(
                elements = elements,
            )
        }

        // Matches the Kotlin default-argument constructor: the list, the mask and a marker
        // argument passed as null.
        @Suppress("ReplaceNotNullAssertionWithElvisReturn")
        val localConstructor = this.constructorRef ?: InstagramTemplatePayload.Generic::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            this.constructorRef = it
        }

        // With mask -1, as for input {}, the null passed for elements is ignored and the
        // parameter's default is used.
        val localResult = localConstructor.newInstance(
            elements,
            mask,
            null,
        )

        @Suppress("UNCHECKED_CAST")
        return localResult as InstagramTemplatePayload.Generic
    }

    override fun toJson(writer: JsonWriter, value: InstagramTemplatePayload.Generic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The elements key is always written; a null list becomes JSON null, which the writer
        // omits unless null serialization is on.
        writer.beginObject()
        writer.name("elements")
        nullableListOfInstagramTemplateGenericElementAdapter.toJson(writer, value.elements)
        writer.endObject()
    }
}
