/*
 * Reads and writes EmailContact as a JSON object with a single "address" key. fromJson matches
 * each name against options, decodes any "address" value through nullableStringAdapter and records
 * in mask0 whether the key was seen. toJson writes that key back through the same adapter. When
 * the key is absent, the object is built through a constructor found by reflection and cached in
 * constructorRef.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<EmailContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmailContact)"

    override fun fromJson(reader: JsonReader): EmailContact {
        var address: String? = null

        // Starts with every bit set; each bit still set after parsing marks a parameter left at
        // its default, and bit 0 is address.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: once "address" is read, -1 and ~0b1 gives ~0b1, so the plain constructor runs;
        // for {} the mask stays -1 and the Kotlin default-argument constructor receives it with a
        // null marker.
        return if (mask0 == 0b1.inv()) {
            EmailContact(address = address)
        } else {
            val localConstructor = constructorRef
                ?: EmailContact::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(address, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
