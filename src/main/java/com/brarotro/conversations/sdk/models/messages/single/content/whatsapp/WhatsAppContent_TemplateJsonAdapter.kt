/*
 * Converts WhatsAppContent.Template to and from a JSON object with elementName, language and
 * localizableParameters members, passing each value to an adapter taken from the supplied Moshi
 * instance. Reading collects the three values and a bitmask of which names appeared. It then
 * builds the object through the primary constructor, or through a cached default-arguments
 * constructor when any name was absent. Writing emits all three names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhatsAppContent_TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<WhatsAppContent.Template>() {
    /**
     * selectName returns the position in this list (0, 1 or 2, matching the branches in fromJson),
     * or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("elementName", "language", "localizableParameters")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "elementName")
    private val languageAdapter: JsonAdapter<Language> =
        moshi.adapter(Language::class.java, emptySet(), "language")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "localizableParameters"
        )

    @Volatile
    private var constructorRef: Constructor<WhatsAppContent.Template>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContent.Template)"

    override fun fromJson(reader: JsonReader): WhatsAppContent.Template {
        reader.beginObject()
        var _elementName: String? = null
        var _language: Language? = null
        var _localizableParameters: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    _elementName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _language = languageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _localizableParameters = listOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three names were read; an object with only
        // elementName and language leaves mask at -4 and falls through to the reflective path.
        if (mask == -8) {
            return WhatsAppContent.Template(
                _elementName,
                _language,
                _localizableParameters
            )
        }
        // Some properties were missing: let the default-arguments constructor fill them in
        val localConstructor: Constructor<WhatsAppContent.Template> = this.constructorRef
            ?: WhatsAppContent.Template::class.java.getDeclaredConstructor(
                String::class.java,
                Language::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask tell the synthetic constructor which parameters take their
        // declared defaults; the trailing null fills its marker parameter.
        return localConstructor.newInstance(
            _elementName,
            _language,
            _localizableParameters,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Template?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elementName")
        stringAdapter.toJson(writer, value_.elementName)
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("localizableParameters")
        listOfStringAdapter.toJson(writer, value_.localizableParameters)
        writer.endObject()
    }
}
