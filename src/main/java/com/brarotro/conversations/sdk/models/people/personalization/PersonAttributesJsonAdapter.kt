/*
 * Converts PersonAttributes to and from JSON with Moshi by handing each property to an adapter for
 * its type, obtained once from the Moshi instance when the adapter is built. fromJson reads keys
 * in any order, matches them against a fixed list of names and records in a bitmask which keys
 * appeared. That mask decides whether the object is built with the plain constructor or with
 * Kotlin's defaults constructor, which is looked up by reflection and cached. toJson writes the
 * nine properties in one fixed order. The only state shared between calls is the cached
 * constructor.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import com.brarotro.conversations.sdk.models.people.ContactInformationData
import com.brarotro.conversations.sdk.models.people.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.lang.reflect.Constructor

class PersonAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PersonAttributes>() {

    @Volatile
    private var constructorRef: Constructor<PersonAttributes>? = null

    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * indices in fromJson's when branches and the bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "middleName", "lastName", "gender", "birthDate", "contactInformation", "externalId",
        "tags", "customAttributes",
    )

    /**
     * Shared by firstName, middleName, lastName and externalId, since all four are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender",
    )

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "birthDate",
    )

    private val nullableContactInformationDataAdapter: JsonAdapter<ContactInformationData?> = moshi.adapter(
        ContactInformationData::class.java,
        emptySet(),
        "contactInformation",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags",
    )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customAttributes",
    )

    /**
     * The capacity of 38 is the exact length of "GeneratedJsonAdapter(PersonAttributes)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PersonAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonAttributes {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var birthDate: LocalDate? = null
        var contactInformation: ContactInformationData? = null
        var externalId: String? = null
        var tags: List<String>? = null
        var customAttributes: Map<String, Any>? = null

        // Each bit cleared here marks a property that was present in the JSON
        var mask = -1

        // Bit n of the mask stands for option n. The mask starts at -1 with every bit set, and
        // each key that is read clears its own bit, even when its value is JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    birthDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    contactInformation = nullableContactInformationDataAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    // selectName returns -1 for names outside options, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all nine keys present, bits 0 to 8 are cleared: -1 and not 511 gives -512, so the
        // plain constructor takes every value as read.
        return if (mask == -512) {
            PersonAttributes(
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                gender = gender,
                birthDate = birthDate,
                contactInformation = contactInformation,
                externalId = externalId,
                tags = tags,
                customAttributes = customAttributes,
            )
        } else {
            // Reached when any key is missing. If only firstName came, the mask is -2, and its set
            // bits 1 to 8 tell the defaults constructor to use the declared defaults for the other
            // eight parameters.
            val constructor = constructorRef ?: PersonAttributes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Gender::class.java,
                LocalDate::class.java,
                ContactInformationData::class.java,
                String::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter of the defaults constructor.
            constructor.newInstance(
                firstName,
                middleName,
                lastName,
                gender,
                birthDate,
                contactInformation,
                externalId,
                tags,
                customAttributes,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonAttributes?) {
        // A null value is rejected here, so writing a nullable PersonAttributes needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether null fields show up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("birthDate")
        nullableLocalDateAdapter.toJson(writer, value_.birthDate)
        writer.name("contactInformation")
        nullableContactInformationDataAdapter.toJson(writer, value_.contactInformation)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
