/*
 * Converts ContactOrganisation to and from a JSON object with the optional string keys company,
 * department and title, using Moshi. fromJson matches each key by its position in options and
 * records the keys it has seen in a bitmask. It then builds the object with the plain constructor
 * or with Kotlin's synthetic defaults constructor. toJson writes the three keys back in that same
 * fixed order, and constructorRef keeps the reflected constructor between calls.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContactOrganisationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactOrganisation>() {

    @Volatile
    private var constructorRef: Constructor<ContactOrganisation>? = null
    /**
     * The positions 0, 1 and 2 here are the branch numbers in fromJson's when, so the two must
     * stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("company", "department", "title")

    /**
     * A single adapter reads and writes all three properties; "company" is only the field name
     * passed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "company"
    )


    override fun fromJson(reader: JsonReader): ContactOrganisation {
        reader.beginObject()
        var company: String? = null
        var department: String? = null
        var title: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    // For input {"company":"x"} only this bit clears, which leaves mask at
                    // 0xFFFFFFFE. A JSON null value clears the bit in the same way, and a repeated
                    // key overwrites company without changing mask again.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // 0xFFFFFFF8 means bits 0 to 2 are all cleared, so every property came from the JSON and
        // no default is needed.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ContactOrganisation(company, department, title)
        } else {
            val localConstructor = constructorRef
                ?: ContactOrganisation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Each bit still set in mask makes the synthetic constructor use that parameter's
            // declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(company, department, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactOrganisation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("company")
            nullableStringAdapter.toJson(writer, value_.company)
            writer.name("department")
            nullableStringAdapter.toJson(writer, value_.department)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactOrganisation)"
}
