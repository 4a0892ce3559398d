/*
 * Converts CustomerProfileAttribute to and from JSON objects through Moshi. fromJson walks the
 * object's keys and matches each against options. It hands each value to a per-type adapter
 * created once in the constructor and records in a bitmask which keys were seen. The mask then
 * picks between the plain constructor and a cached reflective defaults constructor. toJson writes
 * all ten keys in a fixed order through the same adapters. Apart from the cached constructor, no
 * state survives between calls.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes CustomerProfileAttribute; every field is optional, "name", "category", "type", "group", "dataType", "value", "previousValue", "isEditable", "isReadOnly", "maxLength" may be absent or null.
 */
class CustomerProfileAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerProfileAttribute>() {
    /**
     * Key order here sets the index that selectName returns, so it must match the when branches
     * below and the bit each branch clears: "name" is index 0 and bit 0, and "maxLength" is index
     * 9 and bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "category", "type", "group", "dataType", "value", "previousValue", "isEditable", "isReadOnly", "maxLength")

    /**
     * This one String adapter serves name, value and previousValue, though it is created with the
     * label "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableCustomerAttributeCategoryAdapter: JsonAdapter<CustomerAttributeCategory?> = moshi.adapter(CustomerAttributeCategory::class.java, emptySet(),
        "category")

    private val nullableCustomerAttributeTypeAdapter: JsonAdapter<CustomerAttributeType?> = moshi.adapter(CustomerAttributeType::class.java, emptySet(),
        "type")

    private val nullableCustomerAttributeGroupAdapter: JsonAdapter<CustomerAttributeGroup?> = moshi.adapter(CustomerAttributeGroup::class.java, emptySet(),
        "group")

    private val nullableCustomerAttributeDataTypeAdapter: JsonAdapter<CustomerAttributeDataType?> = moshi.adapter(CustomerAttributeDataType::class.java, emptySet(),
        "dataType")

    /**
     * javaObjectType requests adapters for the boxed java.lang.Boolean and Integer, which admit
     * null as these nullable fields need. One Boolean adapter serves both isEditable and
     * isReadOnly.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isEditable")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "maxLength")

    @Volatile
    private var constructorRef: Constructor<CustomerProfileAttribute>? = null

    /**
     * The capacity 46 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 24 for
     * "CustomerProfileAttribute" and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CustomerProfileAttribute").append(')') }

    /**
     * The input must be a JSON object, since beginObject and endObject fail otherwise. A key
     * repeated in the input overwrites the earlier value, and its mask bit is simply cleared
     * again.
     */
    override fun fromJson(reader: JsonReader): CustomerProfileAttribute {
        var name_: String? = null
        var category_: CustomerAttributeCategory? = null
        var type_: CustomerAttributeType? = null
        var group_: CustomerAttributeGroup? = null
        var dataType_: CustomerAttributeDataType? = null
        var value_: String? = null
        var previousValue_: String? = null
        var isEditable_: Boolean? = null
        var isReadOnly_: Boolean? = null
        var maxLength_: Int? = null
        // -1 sets all 32 bits, and a set bit means "use this parameter's default"; each key read
        // clears its own bit. Example: input with only "name" and "value" clears bits 0 and 5,
        // leaving 0xffffffde.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching key's index in options, or -1 without consuming the
            // unmatched name, which is why that branch calls skipName first.
            when (reader.selectName(options)) {
                0 -> {
                    name_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Any exception from a field adapter, for example on a category value it
                    // cannot read, propagates out of fromJson; nothing is caught here.
                    category_ = nullableCustomerAttributeCategoryAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type_ = nullableCustomerAttributeTypeAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    group_ = nullableCustomerAttributeGroupAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dataType_ = nullableCustomerAttributeDataTypeAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    previousValue_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isEditable_ = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isReadOnly_ = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    maxLength_ = nullableIntAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, which means all ten keys were seen. Bits 10
        // and above are never cleared, so the comparison expects them still set.
        if (mask0 == 0xfffffc00.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return CustomerProfileAttribute(
                name = name_,
                category = category_,
                type = type_,
                group = group_,
                dataType = dataType_,
                value = value_,
                previousValue = previousValue_,
                isEditable = isEditable_,
                isReadOnly = isReadOnly_,
                maxLength = maxLength_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<CustomerProfileAttribute> = this.constructorRef ?:
            CustomerProfileAttribute::class.java.getDeclaredConstructor(String::class.java, CustomerAttributeCategory::class.java, CustomerAttributeType::class.java, CustomerAttributeGroup::class.java, CustomerAttributeDataType::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes the ten values, then the mask, then null for the DefaultConstructorMarker slot.
        // In the {"name","value"} example the eight still-set bits make those parameters take
        // their defaults. All of those defaults are null in CustomerProfileAttribute, so the
        // result matches the fields as read.
        return localConstructor.newInstance(
            name_,
            category_,
            type_,
            group_,
            dataType_,
            value_,
            previousValue_,
            isEditable_,
            isReadOnly_,
            maxLength_,
            mask0,
            null
        )
    }

    /**
     * A null value throws here instead of writing JSON null; the caller must wrap the adapter with
     * nullSafe() to accept null.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerProfileAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in options order. Whether a null field still appears depends on
        // the writer's serializeNulls setting, which drops it by default.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("category")
        nullableCustomerAttributeCategoryAdapter.toJson(writer, value_.category)
        writer.name("type")
        nullableCustomerAttributeTypeAdapter.toJson(writer, value_.type)
        writer.name("group")
        nullableCustomerAttributeGroupAdapter.toJson(writer, value_.group)
        writer.name("dataType")
        nullableCustomerAttributeDataTypeAdapter.toJson(writer, value_.dataType)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("previousValue")
        nullableStringAdapter.toJson(writer, value_.previousValue)
        writer.name("isEditable")
        nullableBooleanAdapter.toJson(writer, value_.isEditable)
        writer.name("isReadOnly")
        nullableBooleanAdapter.toJson(writer, value_.isReadOnly)
        writer.name("maxLength")
        nullableIntAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }
}
