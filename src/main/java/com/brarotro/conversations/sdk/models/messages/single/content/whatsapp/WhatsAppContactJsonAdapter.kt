/*
 * Converts WhatsAppContact to and from JSON by delegating each of its seven fields to the Moshi
 * adapter for that field's type. The name and org fields use object adapters, the four lists use
 * parameterized List adapters, and birthday uses a string adapter. fromJson builds a bit mask of
 * the keys it saw. A full mask selects the plain constructor; otherwise the mask goes to the
 * cached default-argument constructor so missing fields use their defaults. toJson writes all
 * seven keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WhatsAppContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContact>() {
    /**
     * List position is both the index selectName returns and the mask bit cleared for that key,
     * from name at bit 1 to phones at bit 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "org", "emails",
        "urls", "birthday", "addresses", "phones")

    private val nameAdapter: JsonAdapter<WhatsAppContactName?> =
        moshi.adapter(WhatsAppContactName::class.java, emptySet(), "name")

    private val orgAdapter: JsonAdapter<WhatsAppContactOrg?> =
        moshi.adapter(WhatsAppContactOrg::class.java, emptySet(), "org")

    /**
     * The parameterized type carries the element class, so Moshi resolves the WhatsAppContactEmail
     * adapter for each list item; the urls, addresses and phones adapters follow the same pattern.
     */
    private val emailsAdapter: JsonAdapter<List<WhatsAppContactEmail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatsAppContactEmail::class.java),
            emptySet(), "emails")

    private val urlsAdapter: JsonAdapter<List<WhatsAppContactUrl>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatsAppContactUrl::class.java),
            emptySet(), "urls")

    private val birthdayAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "birthday")

    private val addressesAdapter: JsonAdapter<List<WhatsAppContactAddress>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatsAppContactAddress::class.java),
            emptySet(), "addresses")

    private val phonesAdapter: JsonAdapter<List<WhatsAppContactPhone>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatsAppContactPhone::class.java),
            emptySet(), "phones")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<WhatsAppContact>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WhatsAppContact").append(')') }

    override fun fromJson(reader: JsonReader): WhatsAppContact {
        // Every bit starts set, and reading a key clears its bit, so bits still set at the end
        // name the absent keys; a repeated key overwrites the earlier value and leaves its bit
        // cleared.
        var mask0 = -1
        var name: WhatsAppContactName? = null
        var org: WhatsAppContactOrg? = null
        var emails: List<WhatsAppContactEmail>? = null
        var urls: List<WhatsAppContactUrl>? = null
        var birthday: String? = null
        var addresses: List<WhatsAppContactAddress>? = null
        var phones: List<WhatsAppContactPhone>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    org = orgAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    emails = emailsAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    urls = urlsAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    birthday = birthdayAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    addresses = addressesAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    phones = phonesAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Unrecognised keys are skipped along with their values, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only name and phones gives -1 and not 1 and not 64, which is
        // 0xffffffbe, so this check fails and org, emails, urls, birthday and addresses take their
        // defaults below.
        if (mask0 == 0xffffff80.toInt()) {
            return WhatsAppContact(
                name = name,
                org = org,
                emails = emails,
                urls = urls,
                birthday = birthday,
                addresses = addresses,
                phones = phones
            )
        }
        // Each list parameter is looked up as the raw List class, because generic types are erased
        // at runtime; the order must follow the constructor's fields, then the int mask and the
        // marker.
        val localConstructor: Constructor<WhatsAppContact> = this.cachedConstructor ?:
        WhatsAppContact::class.java.getDeclaredConstructor(WhatsAppContactName::class.java,
            WhatsAppContactOrg::class.java, List::class.java, List::class.java, String::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.cachedConstructor = it }
        // The marker argument is null; only the mask decides which parameters take defaults.
        return localConstructor.newInstance(
            name,
            org,
            emails,
            urls,
            birthday,
            addresses,
            phones,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than producing JSON null; each nested object and list is written
     * through its own adapter under a fixed key.
     */
    override fun toJson(writer: JsonWriter, `value`: WhatsAppContact?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, `value`.name)
        writer.name("org")
        orgAdapter.toJson(writer, `value`.org)
        writer.name("emails")
        emailsAdapter.toJson(writer, `value`.emails)
        writer.name("urls")
        urlsAdapter.toJson(writer, `value`.urls)
        writer.name("birthday")
        birthdayAdapter.toJson(writer, `value`.birthday)
        writer.name("addresses")
        addressesAdapter.toJson(writer, `value`.addresses)
        writer.name("phones")
        phonesAdapter.toJson(writer, `value`.phones)
        writer.endObject()
    }
}
