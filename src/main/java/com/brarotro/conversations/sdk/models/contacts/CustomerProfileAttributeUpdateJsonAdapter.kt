/*
 * Converts CustomerProfileAttributeUpdate to and from a JSON object with four keys. Reading fills
 * locals and records in a bit mask which keys appeared. The mask then picks the primary
 * constructor or a default-arguments constructor, which is found once by reflection and cached.
 * Writing emits all four keys in a fixed order through the same adapters.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CustomerProfileAttributeUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerProfileAttributeUpdate>() {
    /**
     * The order here sets the indexes that selectName returns and fromJson switches on, so
     * reordering it would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "category", "value", "oldValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableCustomerAttributeCategoryAdapter:
            JsonAdapter<CustomerAttributeCategory?> = moshi.adapter(CustomerAttributeCategory::class.java,
            emptySet(), "category")

    /**
     * Holds the cached default-arguments constructor; concurrent first calls may each look it up,
     * and later calls reuse the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerProfileAttributeUpdate>? = null

    /**
     * The capacity 52 is the exact result length: 21 for the prefix, 30 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CustomerProfileAttributeUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerProfileAttributeUpdate {
        var name: String? = null
        var category: CustomerAttributeCategory? = null
        var value: String? = null
        var oldValue: String? = null
        // All bits set means no key seen yet; each key read clears its own bit, bit 0 for name
        // through bit 3 for oldValue, and an explicit JSON null counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    category = nullableCustomerAttributeCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    oldValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all four keys appeared is the mask 0xfffffff0; with just name, for example, it
        // is 0xfffffffe and the reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return CustomerProfileAttributeUpdate(
                name = name,
                category = category,
                value = value,
                oldValue = oldValue
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            CustomerProfileAttributeUpdate::class.java.getDeclaredConstructor(
                String::class.java,
                CustomerAttributeCategory::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set in mask0 make the constructor use the declared defaults for those
            // parameters; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                name,
                category,
                value,
                oldValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerProfileAttributeUpdate?) {
        if (value_ == null) {
            // Null input throws instead of writing a JSON null, unless the adapter is wrapped as
            // the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("category")
        nullableCustomerAttributeCategoryAdapter.toJson(writer, value_.category)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("oldValue")
        nullableStringAdapter.toJson(writer, value_.oldValue)

        writer.endObject()
    }
}
