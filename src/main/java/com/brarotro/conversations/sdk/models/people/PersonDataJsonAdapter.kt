/*
 * Converts PersonData to and from JSON objects. Adapters for each field type are looked up from
 * the Moshi instance once, at construction, and shared by all reads and writes. fromJson gathers
 * the fields it recognises into locals and records in a bitmask which ones appeared. When all
 * thirteen were seen, it builds PersonData through the normal constructor. Otherwise it uses the
 * defaults constructor, which is looked up reflectively and cached. toJson writes every field in a
 * fixed order.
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

// Código JSON adapter gerado pelo Moshi para PersonData
class PersonDataJsonAdapter(moshi: Moshi) : JsonAdapter<PersonData>() {
    /**
     * The order of names here fixes the index that selectName returns, and fromJson maps that
     * index to both a field and a mask bit, so adding or reordering names must keep the two in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "tags",
        "customAttributes"
    )

    /**
     * One string adapter is shared by all eight String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    /**
     * Lookup happens at construction, so a Moshi instance that cannot supply a LocalDate adapter
     * fails here, not on the first read.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "birthDate")
    private val nullableContactInformationDataAdapter: JsonAdapter<ContactInformationData?> =
        moshi.adapter(ContactInformationData::class.java, emptySet(), "contactInformation")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * Values under customAttributes go through Moshi's adapter for Any, so JSON numbers arrive as
     * Double and nested objects arrive as maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customAttributes")

    @Volatile
    private var constructorRef: Constructor<PersonData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PersonData").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PersonData {
        // Locals start at null, matching PersonData's defaults, so an unseen field yields null
        // either way.
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var birthDate: LocalDate? = null
        var contactInformation: ContactInformationData? = null
        var profilePicture: String? = null
        var externalId: String? = null
        var tags: List<String>? = null
        var customAttributes: Map<String, Any>? = null
        // Starts with every bit set, and reading the field at option index i clears bit i, so a
        // bit still set later means that parameter takes its default. A field given as an explicit
        // JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    birthDate = nullableLocalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    contactInformation = nullableContactInformationDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    profilePicture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // This is true only when all thirteen low bits were cleared, that is, every field
        // appeared. For example, input with only firstName and lastName leaves mask0 = 0xfffffffa,
        // so bits 1 and 3 through 12 stay set and the else branch runs.
        return if (mask0 == 0xffffe000.toInt()) {
            PersonData(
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
                tags = tags,
                customAttributes = customAttributes
            )
        } else {
            // Parameter types must follow PersonData's constructor order, then the Int mask and
            // the marker type. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = constructorRef
                ?: (PersonData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Gender::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LocalDate::class.java,
                    ContactInformationData::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
            // Passing mask0 makes the constructor substitute the declared defaults, here null, for
            // each parameter whose bit is still set. The trailing null fills the marker slot.
            localConstructor.newInstance(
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
                tags,
                customAttributes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is named and written, including nulls, and the writer's serializeNulls
        // setting decides whether a null value reaches the output.
        writer.beginObject()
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
        nullableContactInformationDataAdapter.toJson(writer, value_.contactInformation)
        writer.name("profilePicture")
        nullableStringAdapter.toJson(writer, value_.profilePicture)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("customAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customAttributes)
        writer.endObject()
    }
}
