/*
 * Converts ContactPhone to and from a JSON object keyed phone, type and waId with Moshi. fromJson
 * clears one bit of a mask for each known key it reads and skips unknown keys. It calls the plain
 * constructor only when all three keys are present, and otherwise calls the cached synthetic
 * defaults constructor. toJson always writes the three names, in the same order.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContactPhoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactPhone>() {

    /**
     * Filled lazily by fromJson and kept for later calls. Concurrent first calls may each do the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactPhone>? = null
    /**
     * selectName returns an index into this list, or -1 for a name that is not in it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("phone", "type", "waId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone"
    )


    override fun fromJson(reader: JsonReader): ContactPhone {
        reader.beginObject()
        var phone: String? = null
        var type: String? = null
        var waId: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // With {"phone":"1","type":"x"} bits 0 and 1 clear and mask ends at
                    // 0xFFFFFFFC, so that input takes the reflective branch below.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    waId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()

        // Equal only when bits 0, 1 and 2 have all been cleared.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ContactPhone(phone, type, waId)
        } else {
            val localConstructor = constructorRef
                ?: ContactPhone::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The mask tells the constructor which parameters to fill from their defaults, so a
            // missing waId gets the value declared in ContactPhone.
            return localConstructor.newInstance(phone, type, waId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactPhone?) {
        if (value_ == null) {
            // The adapter itself rejects null; nullSafe() is the wrapper that handles it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("phone")
            nullableStringAdapter.toJson(writer, value_.phone)
            writer.name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            writer.name("waId")
            nullableStringAdapter.toJson(writer, value_.waId)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactPhone)"
}
