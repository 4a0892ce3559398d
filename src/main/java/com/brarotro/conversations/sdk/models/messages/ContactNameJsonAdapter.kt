/*
 * Converts ContactName objects to and from JSON objects with Moshi, using one nullable String
 * adapter for all six name parts. fromJson marks in a bitmask which keys appeared and uses the
 * primary constructor only when all six did; otherwise a cached reflective defaults constructor
 * supplies the missing values. toJson writes all six keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContactNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactName>() {
    /**
     * selectName returns the index of a match here, firstName at 0 through formattedName at 5,
     * matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "middleName",
        "nameSuffix",
        "namePrefix",
        "formattedName",
    )

    /**
     * Reused for all six properties, since they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    @Volatile
    private var constructorRef: Constructor<ContactName>? = null

    /**
     * 33 is the exact length of GeneratedJsonAdapter(ContactName): 21 plus 11 plus 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContactName").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactName {
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var nameSuffix: String? = null
        var namePrefix: String? = null
        var formattedName: String? = null
        // All bits start set; each key read clears its bit, firstName bit 0 up to formattedName
        // bit 5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    middleName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nameSuffix = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    namePrefix = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    formattedName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, so the next selectName sees the following
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has only the low six bits cleared, so this runs only when every key appeared,
        // JSON nulls included.
        if (mask0 == 0xffffffc0.toInt()) {
            return ContactName(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                nameSuffix = nameSuffix,
                namePrefix = namePrefix,
                formattedName = formattedName,
            )
        }
        // Six String parameters, then the int mask, then a marker argument that is passed as null
        // below.
        val localConstructor = constructorRef ?: ContactName::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Example: JSON with only lastName and formattedName gives mask0 = 0xffffffdd, so bits 0,
        // 2, 3 and 4 stay set and those four properties take their declared defaults.
        return localConstructor.newInstance(
            firstName,
            lastName,
            middleName,
            nameSuffix,
            namePrefix,
            formattedName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six keys are written whatever their values; the writer's serializeNulls setting
        // decides whether null ones appear.
        writer.name("firstName")
        nullableStringAdapter.toJson(
            writer,
            value_.firstName
        )

        writer.name("lastName")
        nullableStringAdapter.toJson(
            writer,
            value_.lastName
        )

        writer.name("middleName")
        nullableStringAdapter.toJson(
            writer,
            value_.middleName
        )

        writer.name("nameSuffix")
        nullableStringAdapter.toJson(
            writer,
            value_.nameSuffix
        )

        writer.name("namePrefix")
        nullableStringAdapter.toJson(
            writer,
            value_.namePrefix
        )

        writer.name("formattedName")
        nullableStringAdapter.toJson(
            writer,
            value_.formattedName
        )

        writer.endObject()
    }
}
