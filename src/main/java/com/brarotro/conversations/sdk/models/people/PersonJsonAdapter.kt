/*
 * Converts Person to and from JSON objects with Moshi, handing each property's value to a per-type
 * adapter obtained from the Moshi instance at construction. Reading walks the object's names
 * against a fixed option table, stores each recognised value in a local and records its presence
 * in a bit mask; writing emits all eighteen names in that same fixed order. When every property
 * was present the primary constructor is called directly; otherwise the mask goes to Kotlin's
 * synthetic defaults constructor, found by reflection and cached for later reads.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalDateTime

@Suppress("CyclomaticComplexMethod")
class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
    /**
     * Position in this table is the index returned by selectName, which picks both the when branch
     * and the mask bit: index n clears bit n, so entries can be added or reordered only together
     * with those branches, the expected full mask and the constructor argument order.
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
     * Adapters are keyed by value type, not by property, so one instance serves every property of
     * that type: the string adapter reads and writes eight fields and the Source adapter both
     * origin and modifiedFrom.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableGenderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "birthDate")
    private val nullableContactInformationAdapter: JsonAdapter<ContactInformation?> =
        moshi.adapter(ContactInformation::class.java, emptySet(), "contactInformation")
    private val nullableSourceAdapter: JsonAdapter<Source?> =
        moshi.adapter(Source::class.java, emptySet(), "origin")
    /**
     * Built from a parameterized List<String> type so the element type survives erasure; the map
     * adapter below does the same for String keys and Any values.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "customAttributes",
        )

    /**
     * Cached synthetic constructor, looked up lazily on the first read that lacks a property;
     * volatile so a reference written by one thread is seen by others, and concurrent first reads
     * at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Person>? = null

    /**
     * Capacity 28 is the exact length of the result: 21 characters of prefix, 6 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Person").append(')')
    }

    /**
     * Expects the reader at the start of a JSON object and consumes it to its end; a key that
     * appears twice leaves the later value in place, and an explicit JSON null still counts as
     * present, so that property gets null rather than its constructor default.
     */
    override fun fromJson(reader: JsonReader): Person {
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option table are dropped together with their whole value,
                    // nested objects included, so unknown fields do not reach Person.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared; each later branch clears the next bit
                    // up, ending with bit 17 for customAttributes.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    modifiedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    birthDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    contactInformation = nullableContactInformationAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    profilePicture = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    origin = nullableSourceAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    modifiedFrom = nullableSourceAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffc0000 has bits 0 to 17 cleared and bits 18 to 31 still set, so it matches only when
        // all eighteen properties were read. Example: JSON with just id and firstName clears bits
        // 0 and 3, giving 0xfffffff6, which takes the else branch.
        if (mask == 0xfffc0000.toInt()) {
            return Person(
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
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: Person::class.java.getDeclaredConstructor(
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
            ).also {
                // The lookup's parameter list mirrors Person's primary constructor in order, plus
                // one Int mask and the marker type; it must change whenever Person's properties
                // do, or getDeclaredConstructor throws NoSuchMethodException on the first partial
                // read.
                constructorRef = it
            }
            // Set bits in the mask tell the synthetic constructor which parameters to replace with
            // Person's declared defaults; in the example 0xfffffff6 keeps id and firstName and
            // defaults the other sixteen. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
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
     * Writes every property, null or not, in the order of the option table; null values pass
     * through the adapters, and whether their names appear in the output is up to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Person?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("modifiedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("birthDate")
        nullableLocalDateAdapter.toJson(writer, value_.birthDate)
        writer.name("contactInformation")
        nullableContactInformationAdapter.toJson(writer, value_.contactInformation)
        writer.name("profilePicture")
        nullableStringAdapter.toJson(writer, value_.profilePicture)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("origin")
        nullableSourceAdapter.toJson(writer, value_.origin)
        writer.name("modifiedFrom")
        nullableSourceAdapter.toJson(writer, value_.modifiedFrom)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
