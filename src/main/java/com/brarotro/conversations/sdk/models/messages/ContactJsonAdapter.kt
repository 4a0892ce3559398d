/*
 * Converts Contact objects to and from JSON objects with Moshi, handing each of the seven
 * properties to a nested adapter resolved once from the given Moshi instance. fromJson reads keys
 * in any order and records in a bitmask which ones appeared. It calls the Contact constructor
 * directly only when all seven appeared; otherwise it calls a reflectively found defaults
 * constructor, cached in a volatile field, so absent keys take their declared defaults. toJson
 * writes all seven keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.lang.reflect.Constructor

public class ContactJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Contact>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: name is 0 through phones at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "org",
        "emails",
        "urls",
        "birthday",
        "addresses",
        "phones",
    )

    private val nullableContactNameAdapter: JsonAdapter<ContactName?> = moshi.adapter(
        ContactName::class.java,
        emptySet(),
        "name",
    )

    private val nullableContactOrganisationAdapter: JsonAdapter<ContactOrganisation?> = moshi.adapter(
        ContactOrganisation::class.java,
        emptySet(),
        "org",
    )

    private val nullableListOfContactEmailAdapter: JsonAdapter<List<ContactEmail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContactEmail::class.java,
            ),
            emptySet(),
            "emails",
        )

    private val nullableListOfContactUrlAdapter: JsonAdapter<List<ContactUrl>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContactUrl::class.java,
            ),
            emptySet(),
            "urls",
        )

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "birthday",
    )

    private val nullableListOfContactAddressAdapter: JsonAdapter<List<ContactAddress>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContactAddress::class.java,
            ),
            emptySet(),
            "addresses",
        )

    private val nullableListOfContactPhoneAdapter: JsonAdapter<List<ContactPhone>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContactPhone::class.java,
            ),
            emptySet(),
            "phones",
        )

    /**
     * Holds the defaults constructor after its first lookup, so later reads that miss keys skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Contact>? = null

    /**
     * The capacity 29 is the exact length of GeneratedJsonAdapter(Contact): 21 plus 7 plus 1
     * characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Contact").append(')')
    }

    override fun fromJson(reader: JsonReader): Contact {
        var name: ContactName? = null
        var org: ContactOrganisation? = null
        var emails: List<ContactEmail>? = null
        var urls: List<ContactUrl>? = null
        var birthday: LocalDate? = null
        var addresses: List<ContactAddress>? = null
        var phones: List<ContactPhone>? = null
        // Starts with all bits set; bit i is cleared when the key at options index i is read, so a
        // bit still set later means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableContactNameAdapter.fromJson(reader)

                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as null rather than being replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    org = nullableContactOrganisationAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    emails = nullableListOfContactEmailAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    urls = nullableListOfContactUrlAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    birthday = nullableLocalDateAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    addresses = nullableListOfContactAddressAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    phones = nullableListOfContactPhoneAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value, including any nested object or array, must also be consumed
                    // so the next hasNext and selectName see the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning every key appeared, so no
        // defaults are needed.
        if (mask0 == 0xffffff80.toInt()) {
            return Contact(
                name = name,
                org = org,
                emails = emails,
                urls = urls,
                birthday = birthday,
                addresses = addresses,
                phones = phones,
            )
        }
        // The defaults constructor takes the seven properties, then the int mask saying which to
        // default, then a marker parameter; List is erased, so all four lists share
        // List::class.java.
        val localConstructor = constructorRef ?: Contact::class.java.getDeclaredConstructor(
            ContactName::class.java,
            ContactOrganisation::class.java,
            List::class.java,
            List::class.java,
            LocalDate::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Example: JSON with only name and phones leaves mask0 as 0xffffffbe, bits 1 to 5 still
        // set, so org, emails, urls, birthday and addresses take their declared defaults.
        return localConstructor.newInstance(
            name, org, emails, urls, birthday, addresses, phones, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Contact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call even when its value is null; whether a null pair
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableContactNameAdapter.toJson(writer, value_.name)

        writer.name("org")
        nullableContactOrganisationAdapter.toJson(writer, value_.org)

        writer.name("emails")
        nullableListOfContactEmailAdapter.toJson(writer, value_.emails)

        writer.name("urls")
        nullableListOfContactUrlAdapter.toJson(writer, value_.urls)

        writer.name("birthday")
        nullableLocalDateAdapter.toJson(writer, value_.birthday)

        writer.name("addresses")
        nullableListOfContactAddressAdapter.toJson(writer, value_.addresses)

        writer.name("phones")
        nullableListOfContactPhoneAdapter.toJson(writer, value_.phones)

        writer.endObject()
    }
}
