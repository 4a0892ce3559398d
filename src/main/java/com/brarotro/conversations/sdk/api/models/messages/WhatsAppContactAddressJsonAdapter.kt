/*
 * Converts WhatsAppContactAddress to and from a JSON object with six string keys. fromJson reads
 * the keys in any order, stores each known value in a local, and records which keys appeared in a
 * bitmask. It then builds the object directly, or through the Kotlin defaults constructor, which
 * it finds by reflection and caches in constructorRef. toJson writes all six keys in a fixed
 * order. The options list, the when indexes and the mask bits must stay in the same order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class WhatsAppContactAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContactAddress>() {

    /**
     * selectName returns a name's position in this list, so index 0 is city and 5 is zip; adding
     * or reordering a name means renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "country",
        "countryCode",
        "street",
        "type",
        "zip"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "city")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContactAddress>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactAddress)"

    override fun fromJson(reader: JsonReader): WhatsAppContactAddress {
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        var street: String? = null
        var type: String? = null
        var zip: String? = null

        // Starts with all 32 bits set and branch n clears bit n, so a bit still set means that key
        // was absent. A repeated key is read again and its later value kept.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    zip = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    // Names not in options yield -1; the name and its whole value are dropped, so
                    // unknown keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, else the defaults constructor.
        if (mask == 0xFFFFFFC0.toInt()) {
            // 0xFFFFFFC0 is -1 with its six low bits cleared, one bit per key.
            return WhatsAppContactAddress(
                city = city,
                country = country,
                countryCode = countryCode,
                street = street,
                type = type,
                zip = zip
            )
        } else {
            // Example: JSON with only city and zip clears bits 1 and 32, leaving mask 0xFFFFFFDE;
            // bits 2, 4, 8 and 16 stay set and tell the defaults constructor to use the defaults
            // for country, countryCode, street and type.
            val localConstructor: Constructor<WhatsAppContactAddress> = run {
                var `local$delegate` = constructorRef
                if (`local$delegate` == null) {
                    // The signature is the six properties plus the Int mask and a
                    // DefaultConstructorMarker, which is how Kotlin compiles a constructor with
                    // default arguments; it must change whenever the data class gains or loses a
                    // property.
                    `local$delegate` = WhatsAppContactAddress::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java)
                    constructorRef = `local$delegate`
                }
                `local$delegate`
            }
            // The marker argument is passed as null; only the mask decides which arguments are
            // replaced by defaults.
            return localConstructor.newInstance(city,
                                                country,
                                                countryCode,
                                                street,
                                                type,
                                                zip,
                                                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContactAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the order city, country, countryCode, street,
        // type, zip, whichever values were set.
        writer.beginObject()

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("country")
        stringAdapter.toJson(writer, value_.country)

        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)

        writer.name("street")
        stringAdapter.toJson(writer, value_.street)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)

        writer.endObject()
    }
}
