/*
 * Converts WhatsAppContactAddress to and from a JSON object with seven string keys using Moshi.
 * fromJson accepts the keys in any order and records which ones appeared in a bit mask. If all
 * seven appeared, it calls the constructor directly. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, so absent keys take their declared defaults. toJson writes every
 * key in a fixed order, and the reflective constructor is looked up once and then cached.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WhatsAppContactAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContactAddress>() {
    /**
     * A name's position in this list is the index selectName returns and also picks the mask bit:
     * index i clears bit 1 shl i, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zip",
        "country", "countryCode", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "street")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; racing threads may
     * each look it up, and the last write stays.
     */
    @Volatile
    private var cachedConstructor: Constructor<WhatsAppContactAddress>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WhatsAppContactAddress").append(')') }

    override fun fromJson(reader: JsonReader): WhatsAppContactAddress {
        // Starts with every bit set, and each field read clears its own bit, so a bit left set
        // marks a missing key; a key sent as JSON null still clears its bit and passes null
        // explicitly.
        var mask0 = -1
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null
        var countryCode: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    zip = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Unknown names, for which selectName returns -1, are skipped with their
                    // values, so extra keys never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits cleared, which happens only when all seven keys
        // were read.
        if (mask0 == 0xffffff80.toInt()) {
            return WhatsAppContactAddress(
                street = street,
                city = city,
                state = state,
                zip = zip,
                country = country,
                countryCode = countryCode,
                type = type
            )
        }
        // For example, JSON holding only street and city leaves mask0 at 0xfffffffc, so state
        // through type keep their set bits and take their defaults; the trailing marker argument
        // is passed as null.
        val localConstructor: Constructor<WhatsAppContactAddress> = this.cachedConstructor ?:
        WhatsAppContactAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.cachedConstructor = it }
        return localConstructor.newInstance(
            street,
            city,
            state,
            zip,
            country,
            countryCode,
            type,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of becoming JSON null, and a null field is still named and left
     * to the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, `value`: WhatsAppContactAddress?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, `value`.street)
        writer.name("city")
        stringAdapter.toJson(writer, `value`.city)
        writer.name("state")
        stringAdapter.toJson(writer, `value`.state)
        writer.name("zip")
        stringAdapter.toJson(writer, `value`.zip)
        writer.name("country")
        stringAdapter.toJson(writer, `value`.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, `value`.countryCode)
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.endObject()
    }
}
