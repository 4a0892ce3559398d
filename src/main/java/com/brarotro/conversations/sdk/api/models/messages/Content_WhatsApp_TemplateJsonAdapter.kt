/*
 * Converts WhatsApp template content to and from JSON with templateName, language and a parameters
 * array of WhatsAppTemplateParameter values. The two string fields share one adapter, while the
 * array goes through a list adapter built from a parameterized type. fromJson tracks the keys it
 * saw in a three-bit mask that selects either the direct constructor or a cached one that fills in
 * defaults. toJson emits all three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Content_WhatsApp_TemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.WhatsApp.Template>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("templateName", "language", "parameters")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "templateName")

    /**
     * The parameterized type keeps the element type, so each array element is converted with the
     * adapter this Moshi instance supplies for WhatsAppTemplateParameter.
     */
    private val parameterListAdapter: JsonAdapter<List<WhatsAppTemplateParameter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WhatsAppTemplateParameter::class.java,
            ),
            emptySet(),
            "parameters",
        )

    @Volatile
    private var constructorRef: Constructor<Content.WhatsApp.Template>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Content.WhatsApp.Template)"

    override fun fromJson(reader: JsonReader): Content.WhatsApp.Template {
        reader.beginObject()

        var templateName: String? = null
        var language: String? = null
        var parameters: List<WhatsAppTemplateParameter>? = null
        // Bit 0 is templateName, bit 1 is language and bit 2 is parameters; all three start set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    templateName = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    language = stringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    parameters = parameterListAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: JSON with templateName and language but no parameters ends with 0xfffffffc,
        // where bit 2 is still set. The reflective constructor is then used, and parameters takes
        // its declared default.
        return if (mask == 0xfffffff8.toInt()) {
            Content.WhatsApp.Template(
                templateName = templateName,
                language = language,
                parameters = parameters,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Content.WhatsApp.Template> =
                constructorRef
                    ?: Content.WhatsApp.Template::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }

            // List::class.java in the lookup above is the erased type that the JVM signature
            // carries. The arguments follow the property order, then the mask, then a null marker.
            localConstructor.newInstance(
                templateName,
                language,
                parameters,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Content.WhatsApp.Template?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("templateName")
        stringAdapter.toJson(writer, value_.templateName)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("parameters")
        // The list adapter writes the array element by element through the parameter adapter. A
        // null list is left to that adapter's handling.
        parameterListAdapter.toJson(writer, value_.parameters)

        writer.endObject()
    }
}
