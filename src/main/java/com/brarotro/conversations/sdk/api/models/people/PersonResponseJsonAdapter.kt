/*
 * Converts PersonResponse to and from JSON objects with Moshi. Each property is handed to a
 * per-type delegate adapter, built once in the constructor. fromJson walks the object's keys and
 * matches them against options by index. It stores each value in a local and clears that index's
 * bit in an int mask. Keys never seen keep their bits set, so the Kotlin default-argument
 * constructor fills those properties with PersonResponse's defaults; that constructor is found by
 * reflection and cached in constructorRef. toJson writes all eighteen properties under the same
 * key names.
 */
package com.brarotro.conversations.sdk.api.models.people

import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PersonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PersonResponse>() {
    /**
     * Key order defines the index returned by selectName, and that index picks both the when
     * branch and the mask bit 2^index, so inserting or reordering a key means updating both;
     * constructor argument order is a separate list.
     */
    private val options: Options = Options.of(
        "id", "createdAt", "modifiedAt", "firstName", "middleName", "lastName", "gender", "address", "city", "country",
        "birthDate", "contactInformation", "profilePicture", "externalId", "origin", "modifiedFrom", "tags",
        "customAttributes",
    )
    /**
     * javaObjectType asks for a boxed Long so a JSON null can be held; the last argument only
     * names the property in lookup error messages.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val createdAtAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")
    /**
     * One String adapter serves all eight string properties; likewise createdAtAdapter serves both
     * timestamps and originAdapter both Source fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val birthDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),  "birthDate")
    private val contactInformationAdapter: JsonAdapter<ContactInformation?> = moshi.adapter(ContactInformation::class.java, emptySet(), "contactInformation")
    private val originAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java, emptySet(), "origin")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    private val customAttributesAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customAttributes")
    @Volatile
    private var constructorRef: Constructor<PersonResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PersonResponse)"

    override fun fromJson(reader: JsonReader): PersonResponse {
        reader.beginObject()
        // All bits start set, and bit n is cleared when the key at options index n is read, even
        // if its value is null, so an explicit null overrides a default while an absent key does
        // not.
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

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value replaces the earlier one and clearing the
                    // already-cleared bit changes nothing.
                    id = idAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    modifiedAt = createdAtAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    birthDate = birthDateAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    contactInformation = contactInformationAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    profilePicture = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    origin = originAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    modifiedFrom = originAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    customAttributes = customAttributesAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
            }
        }

        reader.endObject()
        // Every property was read, so no default values are needed.
        constructorRef = if (mask == -262144) {
            return PersonResponse(id, createdAt, modifiedAt, firstName, middleName, lastName, gender, address, city, country,
                birthDate, contactInformation, profilePicture, externalId, origin, modifiedFrom, tags, customAttributes)
        } else {
            // The parameter types must match PersonResponse's primary constructor in order,
            // followed by the Int mask and DefaultConstructorMarker that Kotlin appends to its
            // synthetic default-argument constructor; any mismatch throws NoSuchMethodException on
            // the first partial read.
            constructorRef ?: PersonResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType, LocalDateTime::class.java, LocalDateTime::class.java, String::class.java, String::class.java,
                String::class.java, Gender::class.java, String::class.java, String::class.java, String::class.java, LocalDate::class.java,
                ContactInformation::class.java, String::class.java, String::class.java, Source::class.java, Source::class.java,
                List::class.java, Map::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
        }
        // Each still-set mask bit tells the synthetic constructor to ignore the null passed for
        // that parameter and use its default instead; the trailing null fills the marker slot.
        return constructorRef!!.newInstance(id, createdAt, modifiedAt, firstName, middleName, lastName, gender, address, city, country,
            birthDate, contactInformation, profilePicture, externalId, origin, modifiedFrom, tags, customAttributes, mask, null)
    }

    /**
     * Every property is written, whether null or not, under the same key names used for reading,
     * so output from this method carries all eighteen keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: PersonResponse?) {
        // Null is refused here rather than written, so this adapter on its own cannot emit a
        // top-level JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("modifiedAt")
        createdAtAdapter.toJson(writer, value_.modifiedAt)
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
        originAdapter.toJson(writer, value_.origin)
        writer.name("modifiedFrom")
        originAdapter.toJson(writer, value_.modifiedFrom)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        customAttributesAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
