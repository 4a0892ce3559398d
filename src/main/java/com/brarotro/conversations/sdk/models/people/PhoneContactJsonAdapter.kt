/*
 * Reads and writes PhoneContact's single number property as a JSON object through Moshi's nullable
 * string adapter. The read records in a one-bit mask whether number appeared, calling the primary
 * constructor if so and otherwise a reflectively found, cached defaults constructor.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PhoneContactJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneContact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    @Volatile
    private var constructorRef: Constructor<PhoneContact>? = null

    /**
     * Capacity 34 is the exact length of the built text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PhoneContact").append(')')
    }

    /**
     * Unknown keys are skipped; an explicit JSON null for number counts as present and bypasses
     * the default.
     */
    override fun fromJson(reader: JsonReader): PhoneContact {
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means only bit 0 was cleared, that is number was read; an empty object {}
        // leaves the mask at -1 and takes the defaults path.
        if (mask == 0xfffffffe.toInt()) {
            return PhoneContact(
                number = number,
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: PhoneContact::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Caching is a volatile write; concurrent first reads may each perform the lookup,
                // which returns an equivalent constructor.
                constructorRef = it
            }
            return localConstructor.newInstance(
                number,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhoneContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
