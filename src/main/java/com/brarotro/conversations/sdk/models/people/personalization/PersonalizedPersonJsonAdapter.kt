/*
 * Converts PersonalizedPerson to and from JSON objects with Moshi, handing each property to a
 * nested adapter that is resolved once from the Moshi instance at construction. Reading walks the
 * object's keys and matches each against a fixed name list. It stores the value and clears one bit
 * of a mask per key seen, and the mask then decides between a plain constructor call and a
 * reflective call to the Kotlin default-arguments constructor. Writing emits the nine properties
 * in a fixed order. The cached constructor is the only mutable state shared between calls.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [PersonalizedPerson].
 */
internal class PersonalizedPersonJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PersonalizedPerson>() {
    /**
     * Each name's position here is the index that selectName returns, and it must line up with the
     * when branches and mask bits in fromJson: index n clears bit 1 shl n, so "customAttributes"
     * at index 8 clears 0x100.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "externalId",
            "firstName",
            "middleName",
            "lastName",
            "gender",
            "birthDate",
            "contactInformation",
            "tags",
            "customAttributes"
        )

    /**
     * One adapter serves all four string properties (externalId, firstName, middleName, lastName);
     * the field-name argument is used by Moshi only when reporting errors.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(), "externalId"
        )

    private val nullableGenderAdapter: com.squareup.moshi.JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val nullableLocalDateAdapter: com.squareup.moshi.JsonAdapter<java.time.LocalDate?> =
        moshi.adapter(java.time.LocalDate::class.java, emptySet(), "birthDate")

    private val nullableContactInformationAdapter: com.squareup.moshi.JsonAdapter<ContactInformation?> =
        moshi.adapter(
            ContactInformation::class.java,
            emptySet(), "contactInformation"
        )

    /**
     * Types.newParameterizedType builds the full List<String> type, so Moshi resolves an adapter
     * that reads string elements rather than a raw list.
     */
    private val nullableListOfStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class.java,
                kotlin.String::class.java
            ), emptySet(), "tags"
        )

    /**
     * The map type keeps String keys and values declared as Any, so Moshi picks an adapter for
     * that exact parameterized type.
     */
    private val nullableMapOfStringAnyAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.Map::class.java,
                kotlin.String::class.java,
                kotlin.Any::class.java
            ), emptySet(), "customAttributes"
        )

    /**
     * Filled on the first read that lacks some key and reused afterwards. Volatile makes a
     * constructor stored by one thread visible to others, and if two threads race, both look up an
     * equivalent constructor, so the overwrite does no harm.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<PersonalizedPerson>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(PersonalizedPerson)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PersonalizedPerson {
        var externalId: kotlin.String? = null
        var firstName: kotlin.String? = null
        var middleName: kotlin.String? = null
        var lastName: kotlin.String? = null
        var gender: Gender? = null
        var birthDate: java.time.LocalDate? = null
        var contactInformation: ContactInformation? = null
        var tags: kotlin.collections.List<kotlin.String>? = null
        var customAttributes: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null
        // The mask starts with all 32 bits set, and each key read clears its bit, so a bit still
        // set later means that key never appeared. A key whose JSON value is null still clears its
        // bit, so null is passed instead of the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    birthDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    contactInformation = nullableContactInformationAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with all nine low bits cleared, meaning every key was present, so
        // the primary constructor can be called with no defaults. For example, input holding only
        // firstName and tags leaves mask = 0x82.inv() = 0xffffff7d, which fails this test and
        // takes the reflective path.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffe00.toInt()) {

            PersonalizedPerson(
                externalId = externalId,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                gender = gender,
                birthDate = birthDate,
                contactInformation = contactInformation,
                tags = tags,
                customAttributes = customAttributes
            )
        } else {
            // The parameter list must match the constructor Kotlin emits for default arguments:
            // the nine property types in declaration order, then an int bitmask and a marker type.
            // If PersonalizedPerson's constructor parameters change, this list must change too, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructorRef = this.constructorRef
                ?: PersonalizedPerson::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Gender::class.java,
                    java.time.LocalDate::class.java,
                    ContactInformation::class.java,
                    kotlin.collections.List::class.java,
                    kotlin.collections.Map::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask tells the constructor which parameters to replace with their defaults:
            // each bit still set, from 0x1 for externalId to 0x100 for customAttributes, marks an
            // absent key. The trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                externalId,
                firstName,
                middleName,
                lastName,
                gender,
                birthDate,
                contactInformation,
                tags,
                customAttributes,
                mask,
                null
            )
        }
    }

    /**
     * Throws instead of writing null, so a caller holding a possibly null value must wrap this
     * adapter with nullSafe(). All nine names are written every time; whether null properties
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PersonalizedPerson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)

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
        nullableContactInformationAdapter.toJson(writer, value_.contactInformation)

        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)

        writer.name("customAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customAttributes)

        writer.endObject()
    }
}
