/*
 * Converts PersonResponse objects to and from JSON with Moshi, reading eighteen named properties
 * through per-type delegate adapters that are built once in the constructor. fromJson walks the
 * object key by key, stores each recognised value in a local and clears that property's bit in an
 * int mask. If every key appeared, it calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached, and passes the mask so that
 * missing properties take their declared defaults. toJson writes all eighteen names in the same
 * fixed order. The order of names in options, the when branches, the mask bits and the constructor
 * parameters must stay aligned.
 */
package com.brarotro.conversations.sdk.internal.api.models.people

import com.brarotro.conversations.sdk.internal.api.models.agent.AgentStrings
import com.brarotro.conversations.sdk.internal.api.models.agent.MoshiAdapters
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

internal class PersonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonResponse>() {

    @Volatile
    private var cachedConstructor: Constructor<PersonResponse>? = null

    /**
     * selectName returns the position of a matched name in this list, so index 0 is id and 17 is
     * customAttributes; reordering it without also reordering the when branches and mask bits
     * would route values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
     * Uses the boxed Long class, matching the nullable Long? property.
     */
    private val idAdapter: JsonAdapter<Long?> = MoshiAdapters.createAdapter(moshi, Long::class.javaObjectType, "id", "adapter(...)")
    /**
     * Shared by createdAt and modifiedAt.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime?> = MoshiAdapters.createAdapter(moshi, LocalDateTime::class.java, "createdAt", "adapter(...)")
    /**
     * Shared by all eight String properties: firstName, middleName, lastName, address, city,
     * country, profilePicture and externalId.
     */
    private val stringAdapter: JsonAdapter<String?> = MoshiAdapters.createAdapter(moshi, String::class.java, "firstName", "adapter(...)")
    private val genderAdapter: JsonAdapter<Gender?> = MoshiAdapters.createAdapter(moshi, Gender::class.java, "gender", "adapter(...)")
    private val birthDateAdapter: JsonAdapter<LocalDate?> = MoshiAdapters.createAdapter(moshi, LocalDate::class.java, "birthDate", "adapter(...)")
    private val contactInformationAdapter: JsonAdapter<ContactInformation?> = MoshiAdapters.createAdapter(moshi, ContactInformation::class.java, "contactInformation", "adapter(...)")
    /**
     * Shared by origin and modifiedFrom.
     */
    private val sourceAdapter: JsonAdapter<Source?> = MoshiAdapters.createAdapter(moshi, Source::class.java, "origin", "adapter(...)")
    /**
     * Built from a parameterized type so Moshi resolves an adapter for List<String> rather than
     * for a raw List.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * Values are typed Any, so whatever adapter Moshi has for Object decides what each attribute
     * value becomes.
     */
    private val customAttributesAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customAttributes")

    /**
     * Fixed label for this adapter; 36 is the label's length in characters.
     */
    override fun toString(): String = AgentStrings.buildStringWithCapacity(36, "GeneratedJsonAdapter(PersonResponse)", "toString(...)")

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    override fun fromJson(reader: JsonReader): PersonResponse {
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
        // All 32 bits start set, and reading property i clears bit i, so after the loop any set
        // bit among the low 18 marks a key that never appeared. A key present with a JSON null
        // still clears its bit, so null is passed instead of the default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is consumed together with its whole value so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Clears bit 0; for example, an object with only id and firstName ends with
                    // mask 0xfffffff6, leaving the bits for the other sixteen properties set.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    createdAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    modifiedAt = dateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    birthDate = birthDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    contactInformation = contactInformationAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    profilePicture = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    origin = sourceAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    modifiedFrom = sourceAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    customAttributes = customAttributesAdapter.fromJson(reader)
                    // Clears bit 17, the highest property bit, so the all-present value is
                    // 0xfffc0000, with bits 0 through 17 cleared.
                    mask = mask and 0xfffdffff.toInt()
                }
            }
        }

        reader.endObject()
        // All 18 property bits cleared: every field was present, so no defaults are needed
        if (mask == 0xfffc0000.toInt()) {
            // Every key was seen, so every argument comes from the JSON and no reflection is
            // needed.
            return PersonResponse(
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
                customAttributes = customAttributes
            )
        } else {
            // The parameter list mirrors Kotlin's defaults constructor: the eighteen property
            // types in declaration order, then the int mask and the DefaultConstructorMarker;
            // getDeclaredConstructor throws if these types drift from PersonResponse's
            // constructor.
            val constructor: Constructor<PersonResponse> = this.cachedConstructor
                ?: PersonResponse::class.java.getDeclaredConstructor(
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
                ).also { this.cachedConstructor = it }
            // Set bits in mask tell the defaults constructor which parameters to replace with
            // their declared defaults, so the untouched nulls passed in those slots are ignored.
            // The last argument is null for the marker slot.
            return constructor.newInstance(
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
                null
            )
        }
    }

    /**
     * Writes one PersonResponse as a JSON object, naming every property in the same order as
     * options and handing each value to the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: PersonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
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
        birthDateAdapter.toJson(writer, value_.birthDate)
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
