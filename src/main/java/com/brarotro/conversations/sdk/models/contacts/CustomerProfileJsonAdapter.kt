/*
 * Converts CustomerProfile to and from a JSON object of nine keys, covering the customer, plain
 * text fields, destinations and three attribute collections. fromJson reads each key through a
 * type-specific adapter into locals and tracks the keys it has seen in a nine-bit mask. The mask
 * then chooses between the primary constructor and a default-arguments constructor that is found
 * by reflection and cached in constructorRef. toJson writes the same nine keys in the same order,
 * reusing the reading adapters.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CustomerProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerProfile>() {
    /**
     * Each name's index is both the selectName result handled in fromJson and the bit it clears:
     * customer is index 0 and bit 0, and additionalAttributes is index 8 and bit 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customer", "displayName", "gender", "city", "country",
            "destinations", "customAttributes", "basicAttributes",
            "additionalAttributes",
        )

    private val nullableCustomerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(
            Customer::class.java,
            emptySet(), "customer",
        )

    /**
     * Shared by displayName, gender, city and country.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "displayName",
        )

    /**
     * Types.newParameterizedType gives Moshi the full List<Destination> type, so each element is
     * read with the Destination adapter rather than as an untyped value.
     */
    private val nullableListOfDestinationAdapter: JsonAdapter<List<Destination>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Destination::
                class.java,
            ),
            emptySet(), "destinations",
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Any::class.java,
            ),
            emptySet(), "customAttributes",
        )

    /**
     * Used for both basicAttributes and additionalAttributes, which have the same nested
     * list-of-maps shape.
     */
    private val nullableListOfMapOfStringCustomerProfileAttributeAdapter: JsonAdapter<List<Map<String, CustomerProfileAttribute>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Types.newParameterizedType(
                    Map::class.java, String::class.java,
                    CustomerProfileAttribute::class.java,
                ),
            ),
            emptySet(), "basicAttributes",
        )

    /**
     * Filled on the first partial object and reused afterwards; Volatile makes the stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerProfile>? = null

    /**
     * 37 is exactly the result length: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomerProfile")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerProfile {
        var customer: Customer? = null
        var displayName: String? = null
        var gender: String? = null
        var city: String? = null
        var country: String? = null
        var destinations: List<Destination>? = null
        var customAttributes: Map<String, Any>? = null
        var basicAttributes: List<Map<String, CustomerProfileAttribute>>? = null
        var additionalAttributes: List<Map<String, CustomerProfileAttribute>>? = null
        // Starts with all bits set; reading a key clears that key's bit even when its value is
        // null, and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are skipped along with their values, so
                    // unknown fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    destinations = nullableListOfDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    basicAttributes =
                        nullableListOfMapOfStringCustomerProfileAttributeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    additionalAttributes =
                        nullableListOfMapOfStringCustomerProfileAttributeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 through 8 cleared, which happens only when all nine keys were
        // present, so every argument can be passed directly.
        if (mask0 == 0xfffffe00.toInt()) {
            return CustomerProfile(
                customer = customer,
                displayName = displayName,
                gender = gender,
                city = city,
                country = country,
                destinations = destinations,
                customAttributes = customAttributes,
                basicAttributes = basicAttributes,
                additionalAttributes = additionalAttributes,
            )
        } else {
            // Example: a body with only customer and city gives mask 0xfffffff6, so seven bits
            // stay set and those parameters take CustomerProfile's own defaults, while a key given
            // as null still passes null. Raw List and Map classes stand for the generic parameter
            // types, followed by the Int mask and the marker type, eleven parameters in all.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef
                    ?: CustomerProfile::
                    class.java.getDeclaredConstructor(
                        Customer::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Map::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Arguments must follow the declared parameter order exactly; the final null fills the
            // marker slot.
            return localConstructor.newInstance(
                customer,
                displayName,
                gender,
                city,
                country,
                destinations,
                customAttributes,
                basicAttributes,
                additionalAttributes,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomerProfile?,
    ) {
        // A null profile throws rather than being written as JSON null, unless the adapter is
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)

        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)

        writer.name("destinations")
        nullableListOfDestinationAdapter.toJson(writer, value_.destinations)

        // Map values go through Moshi's adapter for Any, so each value's runtime type decides how
        // it is written.
        writer.name("customAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customAttributes)

        writer.name("basicAttributes")
        nullableListOfMapOfStringCustomerProfileAttributeAdapter.toJson(
            writer,
            value_.basicAttributes,
        )

        // Written with the same adapter as basicAttributes, so the two keys share one format.
        writer.name("additionalAttributes")
        nullableListOfMapOfStringCustomerProfileAttributeAdapter.toJson(
            writer,
            value_.additionalAttributes,
        )

        writer.endObject()
    }
}
