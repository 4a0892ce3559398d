/*
 * Converts WhatsAppContact to and from JSON by passing each of its seven keys to a nested adapter
 * taken from the given Moshi instance. Name and org get single adapters, birthday gets a String
 * adapter, and emails, urls, addresses and phones get list adapters. fromJson collects the values
 * and a presence bitmask, then builds the contact directly when all seven keys appeared and
 * through the cached Kotlin defaults constructor otherwise. toJson writes the keys back in a fixed
 * order through the same nested adapters, so nested objects follow whatever that Moshi instance
 * provides for their types.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class WhatsAppContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContact>() {

    /**
     * The position of each name is the index selectName returns, so name is 0 and phones is 6; the
     * when branches and the mask bits 1 to 64 follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "org",
        "emails",
        "urls",
        "birthday",
        "addresses",
        "phones"
    )

    /**
     * All nested adapters are resolved once, when this adapter is built, and reused on every call;
     * the last argument names the property being resolved.
     */
    private val nullableWhatsAppContactNameAdapter: JsonAdapter<WhatsAppContactName?> =
            moshi.adapter(WhatsAppContactName::class.java,
        emptySet(), "name")

    private val nullableWhatsAppContactOrgAdapter: JsonAdapter<WhatsAppContactOrg?> =
            moshi.adapter(WhatsAppContactOrg::class.java,
        emptySet(), "org")

    /**
     * Types.newParameterizedType builds the List<WhatsAppContactEmail> type, so Moshi returns a
     * list adapter whose items go through the WhatsAppContactEmail adapter.
     */
    private val nullableListOfWhatsAppContactEmailAdapter:
            JsonAdapter<List<WhatsAppContactEmail>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, WhatsAppContactEmail::class.java), emptySet(), "emails")

    private val nullableListOfWhatsAppContactUrlAdapter:
            JsonAdapter<List<WhatsAppContactUrl>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, WhatsAppContactUrl::class.java), emptySet(), "urls")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "birthday")

    private val nullableListOfWhatsAppContactAddressAdapter:
            JsonAdapter<List<WhatsAppContactAddress>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, WhatsAppContactAddress::class.java), emptySet(), "addresses")

    private val nullableListOfWhatsAppContactPhoneAdapter:
            JsonAdapter<List<WhatsAppContactPhone>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, WhatsAppContactPhone::class.java), emptySet(), "phones")

    /**
     * Set by the first fromJson call that misses a key, so the reflective lookup is not repeated
     * on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<WhatsAppContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContact)"

    override fun fromJson(reader: JsonReader): WhatsAppContact {
        var name: WhatsAppContactName? = null
        var org: WhatsAppContactOrg? = null
        var emails: List<WhatsAppContactEmail>? = null
        var urls: List<WhatsAppContactUrl>? = null
        var birthday: String? = null
        var addresses: List<WhatsAppContactAddress>? = null
        var phones: List<WhatsAppContactPhone>? = null

        // Seven keys use bits 1 through 64. A key's bit is cleared whatever value its nested
        // adapter returns, so a present key is never replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableWhatsAppContactNameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    org = nullableWhatsAppContactOrgAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    emails = nullableListOfWhatsAppContactEmailAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    urls = nullableListOfWhatsAppContactUrlAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    addresses = nullableListOfWhatsAppContactAddressAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    phones = nullableListOfWhatsAppContactPhoneAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                -1 -> {
                    // Names outside options are dropped with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, else the defaults constructor.
        if (mask == 0xFFFFFF80.toInt()) {
            // Reached only when mask is 0xFFFFFF80, that is -1 with all seven low bits cleared.
            return WhatsAppContact(
                name = name,
                org = org,
                emails = emails,
                urls = urls,
                birthday = birthday,
                addresses = addresses,
                phones = phones
            )
        } else {
            val localConstructor: Constructor<WhatsAppContact> = run {
                var `local$delegate` = constructorRef
                if (`local$delegate` == null) {
                    // The List parameters appear as the raw List class because generic types are
                    // erased in the JVM signature; the Int mask and DefaultConstructorMarker
                    // follow the seven properties.
                    `local$delegate` = WhatsAppContact::class.java.getDeclaredConstructor(
                        WhatsAppContactName::class.java,
                        WhatsAppContactOrg::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java)
                    constructorRef = `local$delegate`
                }
                `local$delegate`
            }
            // Example: JSON holding only name and phones clears bits 1 and 64, leaving 0xFFFFFFBE;
            // bits 2, 4, 8, 16 and 32 make org, emails, urls, birthday and addresses take their
            // declared defaults.
            return localConstructor.newInstance(name,
                                                org,
                                                emails,
                                                urls,
                                                birthday,
                                                addresses,
                                                phones,
                                                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the order of options, each through the adapter that reads
        // it.
        writer.beginObject()

        writer.name("name")
        nullableWhatsAppContactNameAdapter.toJson(writer, value_.name)

        writer.name("org")
        nullableWhatsAppContactOrgAdapter.toJson(writer, value_.org)

        writer.name("emails")
        nullableListOfWhatsAppContactEmailAdapter.toJson(writer, value_.emails)

        writer.name("urls")
        nullableListOfWhatsAppContactUrlAdapter.toJson(writer, value_.urls)

        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)

        writer.name("addresses")
        nullableListOfWhatsAppContactAddressAdapter.toJson(writer, value_.addresses)

        writer.name("phones")
        nullableListOfWhatsAppContactPhoneAdapter.toJson(writer, value_.phones)

        writer.endObject()
    }
}
