/*
 * Converts between JSON and PeopleResponse with Moshi. fromJson matches each key of one object
 * against a fixed list of 23 names, hands the value to a per-type delegate adapter, and records
 * which keys appeared in a bit mask. When every key appeared, the primary constructor is called
 * directly. Otherwise the Kotlin default-arguments constructor is used; it is found once by
 * reflection and cached, and it fills absent properties with their declared defaults. toJson
 * writes the same 23 names in the same order. A name's position in options, its branch in the
 * when, its mask bit and its argument slot in both constructor calls must stay aligned.
 */
package com.brarotro.conversations.sdk.internal.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalDateTime

internal class PeopleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PeopleResponse>() {
    /**
     * Index order is the contract for fromJson: selectName returns a name's position here, and
     * that position picks the when branch and the mask bit (index n clears bit n). Adding,
     * removing or reordering a name means updating its branch, its mask constant, the final mask
     * check and both constructor argument lists together.
     */
    private val options = JsonReader.Options.of(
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
        "customAttributes"
    )

    /**
     * Each entry of the persons array is read by whatever adapter Moshi supplies for
     * PersonResponse; the last argument only names the field in error messages.
     */
    private val personsAdapter: JsonAdapter<List<PersonResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PersonResponse::class.java), emptySet(), "persons")

    /**
     * One Long adapter serves limit, page, totalCount and id; the boxed Long type is requested so
     * a JSON null reads as null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "limit")

    /**
     * Shared by every String property, not only orderBy.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderBy")

    private val dateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthDate")

    private val contactInformationAdapter: JsonAdapter<ContactInformation?> =
        moshi.adapter(ContactInformation::class.java, emptySet(), "contactInformation")

    private val sourceAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java, emptySet(), "origin")

    private val tagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Values typed Any go through Moshi's built-in object handling, so nested objects arrive as
     * maps, arrays as lists and numbers as Double.
     */
    private val customAttributesAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "customAttributes"
        )

    @Volatile
    private var constructorCache: Constructor<PeopleResponse>? = null

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("PeopleResponse").append(')') }

    override fun fromJson(reader: JsonReader): PeopleResponse {
        var persons: List<PersonResponse>? = null
        var limit: Long? = null
        var page: Long? = null
        var totalCount: Long? = null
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
        // Starts with every bit set, and each recognised key clears its own bit. Example: a body
        // with only persons and limit clears bits 0 and 1, leaving -4, which differs from the
        // all-present value checked below.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the body is read again and the later value wins; its bit is
            // already clear, so the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    persons = personsAdapter.fromJson(reader)
                    // -0x2 is every bit except bit 0. The bit is cleared even when the JSON value
                    // is null, so an explicit null replaces the property's default instead of
                    // falling back to it.
                    mask = mask and -0x2
                }

                1 -> {
                    limit = longAdapter.fromJson(reader)
                    mask = mask and -0x3
                }

                2 -> {
                    page = longAdapter.fromJson(reader)
                    mask = mask and -0x5
                }

                3 -> {
                    totalCount = longAdapter.fromJson(reader)
                    mask = mask and -0x9
                }

                4 -> {
                    orderBy = stringAdapter.fromJson(reader)
                    mask = mask and -0x11
                }

                5 -> {
                    id = longAdapter.fromJson(reader)
                    mask = mask and -0x21
                }

                6 -> {
                    createdAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and -0x41
                }

                7 -> {
                    modifiedAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and -0x81
                }

                8 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and -0x101
                }

                9 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask = mask and -0x201
                }

                10 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and -0x401
                }

                11 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and -0x801
                }

                12 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and -0x1001
                }

                13 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and -0x2001
                }

                14 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and -0x4001
                }

                15 -> {
                    birthDate = localDateAdapter.fromJson(reader)
                    mask = mask and -0x8001
                }

                16 -> {
                    contactInformation = contactInformationAdapter.fromJson(reader)
                    mask = mask and -0x10001
                }

                17 -> {
                    profilePicture = stringAdapter.fromJson(reader)
                    mask = mask and -0x20001
                }

                18 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and -0x40001
                }

                19 -> {
                    origin = sourceAdapter.fromJson(reader)
                    mask = mask and -0x80001
                }

                20 -> {
                    modifiedFrom = sourceAdapter.fromJson(reader)
                    mask = mask and -0x100001
                }

                21 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and -0x200001
                }

                22 -> {
                    customAttributes = customAttributesAdapter.fromJson(reader)
                    mask = mask and -0x400001
                }

                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x800000 has exactly the low 23 bits clear, one per name in options, so equality means
        // every key was present and no default is needed. Any missing key leaves its bit set and
        // sends the call down the reflective path.
        return if (mask == -0x800000) {
            PeopleResponse(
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
                customAttributes
            )
        } else {
            // Looks up the constructor Kotlin emits for default arguments: the 23 property types
            // in declaration order, then an Int mask and the marker type. The list must match
            // PeopleResponse's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorCache ?: PeopleResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Stored before first use, so later calls skip reflection.
                constructorCache = this
            }
            // Passes the mask so each parameter whose bit is still set receives its declared
            // default instead of the null passed here; the trailing null fills the marker slot.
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
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all 23 names in options order whatever the content. A null property still goes
     * through its delegate, and whether that emits the name with null depends on the writer's
     * serializeNulls setting. A null PeopleResponse itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: PeopleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("persons")
        personsAdapter.toJson(writer, value_.persons)
        writer.name("limit")
        longAdapter.toJson(writer, value_.limit)
        writer.name("page")
        longAdapter.toJson(writer, value_.page)
        writer.name("totalCount")
        longAdapter.toJson(writer, value_.totalCount)
        writer.name("orderBy")
        stringAdapter.toJson(writer, value_.orderBy)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        dateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("modifiedAt")
        dateTimeAdapter.toJson(writer, value_.modifiedAt)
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
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        customAttributesAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
