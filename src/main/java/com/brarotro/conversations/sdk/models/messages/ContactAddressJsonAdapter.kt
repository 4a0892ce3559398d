/*
 * Converts ContactAddress to and from JSON objects with six optional string keys, all handled by
 * one shared String adapter. fromJson clears one mask bit per key it reads and skips keys it does
 * not know. It then builds the object directly, or through a cached reflective defaults
 * constructor when any key was absent. toJson writes the six keys back in the same order.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ContactAddress; every field is optional, "city", "country", "countryCode", "street", "type", "zip" may be absent or null.
 */
internal class ContactAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ContactAddress>() {
    /**
     * The index in this list is both the selectName result and the mask bit cleared below: "city"
     * is 0 and so on through "zip" at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "countryCode", "street", "type", "zip")

    /**
     * Every field is a nullable String, so this one adapter, labelled "city", reads and writes all
     * six.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "city")

    @Volatile
    private var constructorRef: Constructor<ContactAddress>? = null

    /**
     * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "ContactAddress" + 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContactAddress").append(')') }

    override fun fromJson(reader: JsonReader): ContactAddress {
        var city_: String? = null
        var country_: String? = null
        var countryCode_: String? = null
        var street_: String? = null
        var type_: String? = null
        var zip_: String? = null
        // Example: {"city":"X","zip":"Y"} clears bits 0 and 5, giving 0xffffffde. Bits 1 to 4 stay
        // set, so country, countryCode, street and type take their null defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means the name matched nothing and
            // has not yet been consumed.
            when (reader.selectName(options)) {
                0 -> {
                    city_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    country_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    countryCode_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    street_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    zip_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 cleared, so it matches only when all six keys appeared,
        // including any holding JSON null.
        if (mask0 == 0xffffffc0.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return ContactAddress(
                city = city_,
                country = country_,
                countryCode = countryCode_,
                street = street_,
                type = type_,
                zip = zip_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<ContactAddress> = this.constructorRef ?:
            ContactAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask goes in after the six values, and null fills the marker parameter. An empty
        // object {} leaves the mask at -1 and yields an all-null ContactAddress.
        return localConstructor.newInstance(
            city_,
            country_,
            countryCode_,
            street_,
            type_,
            zip_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order; null fields are kept or dropped according to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }
}
