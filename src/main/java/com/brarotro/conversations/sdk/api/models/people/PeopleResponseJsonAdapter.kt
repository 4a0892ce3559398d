/*
 * Converts PeopleResponse objects to and from JSON with Moshi, one field at a time. The
 * constructor resolves one delegate adapter per value type. fromJson walks the object's keys and
 * matches each against the options table. It decodes the value with the matching delegate and
 * clears that key's bit in a mask. It then builds the result through the plain constructor, or,
 * when keys were absent, through a reflective default-arguments constructor cached in
 * constructorRef. toJson writes the same 23 names in the same order.
 */
package com.brarotro.conversations.sdk.api.models.people

import com.squareup.moshi.Types
import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.squareup.moshi.JsonReader
import java.time.LocalDate
import java.time.LocalDateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All delegate adapters are resolved once from the given Moshi when this adapter is built. A value
 * type with no registered adapter therefore fails here rather than on the first decode.
 */
internal class PeopleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeopleResponse>() {
    /**
     * The order must match the when branches in fromJson. The index that selectName returns is
     * both the branch taken and the bit cleared in mask, so inserting or reordering a name shifts
     * every later field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "persons",
            "limit",
            "page",
            "totalCount",
            "orderBy",
            "id",
            "createdAt",
            "modifiedAt",
            "firstName",
            "middleName",
            "lastName",
            "gender",
            "address",
            "city",
            "country",
            "birthDate",
            "contactInformation",
            "profilePicture",
            "externalId",
            "origin",
            "modifiedFrom",
            "tags",
            "customAttributes",
        )

    /**
     * Moshi's collection support decodes the JSON array and hands each element to the adapter it
     * resolves for PersonResponse.
     */
    private val personsAdapter: JsonAdapter<List<PersonResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PersonResponse::class.java),
            emptySet(),
            "persons",
        )

    /**
     * Uses the boxed Integer type so values can be null. This one instance serves limit, page and
     * totalCount; the last argument is only the name given at lookup.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "limit",
        )

    /**
     * Shared by every String property: orderBy, firstName, middleName, lastName, address, city,
     * country, profilePicture and externalId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderBy",
        )

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Shared by createdAt and modifiedAt. Moshi has no built-in java.time support, so the Moshi
     * passed in must already hold adapters for LocalDateTime and LocalDate.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "createdAt",
        )

    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(
            Gender::class.java,
            emptySet(),
            "gender",
        )

    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "birthDate",
        )

    private val contactInformationAdapter: JsonAdapter<ContactInformation?> =
        moshi.adapter(
            ContactInformation::class.java,
            emptySet(),
            "contactInformation",
        )

    /**
     * Shared by origin and modifiedFrom.
     */
    private val sourceAdapter: JsonAdapter<Source?> =
        moshi.adapter(
            Source::class.java,
            emptySet(),
            "origin",
        )

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags",
        )

    /**
     * Values are typed Any, so Moshi's object adapter yields plain JSON shapes: Strings, Doubles
     * for every number, Booleans, Lists and Maps.
     */
    private val customAttributesAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "customAttributes",
        )

    /**
     * Holds the default-arguments constructor, found by reflection on the first decode that misses
     * a key and reused afterwards. Volatile makes a stored reference visible to other threads. Two
     * threads racing on the first lookup just store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<PeopleResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PeopleResponse)"

    /**
     * Reads one JSON object into a PeopleResponse. mask starts at -1, and each recognised key
     * clears bit n, where n is its options index, so bits still set mark keys never seen. A key
     * sent with an explicit null still clears its bit, so null is passed instead of the property's
     * default. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PeopleResponse {
        reader.beginObject()
        var mask = -1
        var persons: List<PersonResponse>? = null
        var limit: Int? = null
        var page: Int? = null
        var totalCount: Int? = null
        var orderBy: String? = null
        var id: Long? = null
        var createdAt: LocalDateTime? = null
        var modifiedAt: LocalDateTime? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var birthDate: LocalDate? = null
        var contactInformation: ContactInformation? = null
        var profilePicture: String? = null
        var externalId: String? = null
        var origin: Source? = null
        var modifiedFrom: Source? = null
        var tags: List<String>? = null
        var customAttributes: Map<String, Any>? = null
        // Keys may arrive in any order; the loop runs until the object's closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    persons = personsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    limit = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    page = intAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    totalCount = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    orderBy = stringAdapter.fromJson(reader)
                    // From here the masks are written in hex: index n clears 1 shl n, so index 4
                    // clears 0x10.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    id = longAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    modifiedAt = localDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    birthDate = localDateAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    contactInformation = contactInformationAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    profilePicture = stringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    origin = sourceAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    modifiedFrom = sourceAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    tags = stringListAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    customAttributes = customAttributesAdapter.fromJson(reader)
                    mask = mask and 0x400000.inv()
                }
            }
        }
        reader.endObject()
        // All 23 fields were read: call the full constructor directly
        return if (mask == 0xFF800000.toInt()) {
            // 0xFF800000 is -1 with bits 0 to 22 cleared, leaving only the untouched bits 23 to
            // 31. For example, a body with only persons and limit leaves mask = -1 and not 3 =
            // 0xFFFFFFFC. That fails this check and takes the defaults path.
            PeopleResponse(
                persons = persons,
                limit = limit,
                page = page,
                totalCount = totalCount,
                orderBy = orderBy,
                id = id,
                createdAt = createdAt,
                modifiedAt = modifiedAt,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                gender = gender,
                address = address,
                city = city,
                country = country,
                birthDate = birthDate,
                contactInformation = contactInformation,
                profilePicture = profilePicture,
                externalId = externalId,
                origin = origin,
                modifiedFrom = modifiedFrom,
                tags = tags,
                customAttributes = customAttributes,
            )
        } else {
            // Missing fields take their defaults through the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PeopleResponse> =
                this.constructorRef ?:
                    PeopleResponse::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            LocalDateTime::class.java,
                            LocalDateTime::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Gender::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            LocalDate::class.java,
                            ContactInformation::class.java,
                            String::class.java,
                            String::class.java,
                            Source::class.java,
                            Source::class.java,
                            List::class.java,
                            Map::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Passes the 23 values in declaration order, then mask, then null for the marker
            // parameter. A set bit in mask tells Kotlin's synthetic constructor to use that
            // parameter's default. The lookup types above are erased, so List and Map carry no
            // element types. Kotlin adds a mask Int per 32 parameters, so growing past 32 fields
            // changes this signature. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                persons,
                limit,
                page,
                totalCount,
                orderBy,
                id,
                createdAt,
                modifiedAt,
                firstName,
                middleName,
                lastName,
                gender,
                address,
                city,
                country,
                birthDate,
                contactInformation,
                profilePicture,
                externalId,
                origin,
                modifiedFrom,
                tags,
                customAttributes,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all 23 names in fixed order, null properties included, passing each value to the same
     * delegate used for reading. Whether a null is actually emitted is left to the writer and that
     * delegate.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PeopleResponse?,
    ) {
        // A null root is rejected instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("persons")
        personsAdapter.toJson(writer, value_.persons)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("orderBy")
        stringAdapter.toJson(writer, value_.orderBy)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("modifiedAt")
        localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("birthDate")
        localDateAdapter.toJson(writer, value_.birthDate)
        writer.name("contactInformation")
        contactInformationAdapter.toJson(writer, value_.contactInformation)
        writer.name("profilePicture")
        stringAdapter.toJson(writer, value_.profilePicture)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("origin")
        sourceAdapter.toJson(writer, value_.origin)
        writer.name("modifiedFrom")
        sourceAdapter.toJson(writer, value_.modifiedFrom)
        writer.name("tags")
        stringListAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        customAttributesAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
