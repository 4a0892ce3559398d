/*
 * Converts between JSON objects and Account values through one Moshi adapter that reuses four
 * child adapters for nullable Int, String, Map and Boolean properties. fromJson matches each key
 * against a fixed name table and stores the decoded value in a local slot. It also clears one bit
 * in a mask for each property it sees. When every property was present, it calls the Account
 * constructor directly. Otherwise it calls Account's default-argument constructor through
 * reflection, and that constructor is looked up once and cached. toJson writes all 21 properties
 * back in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to resolve the child adapters once, when the adapter is built;
 * after that it keeps no per-call state apart from the cached constructor.
 */
class AccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Account>() {
    /**
     * The position of each name in this table is the index that selectName returns. fromJson uses
     * that index to pick its result slot and its mask bit, so inserting or reordering names here
     * means changing the branch numbers and bit constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "key",
        "parentKey", "name", "dateCreated", "additionalProperties", "timeZoneId", "currencyId",
        "companyId", "countryId", "countryCode", "street", "city", "zipCode", "defaultSender",
        "autoFlagConversionTracking", "vatNumber", "restrictedPayments",
        "logsExpirationDaysPeriod", "accountKey")

    /**
     * The same Int adapter serves every Int property, not just "id". The label passed here does
     * not limit which fields use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "parentId")

    /**
     * The map is declared as Map<String, Any>, so nested values decode into whatever default types
     * Moshi picks for untyped JSON.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "additionalProperties")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "autoFlagConversionTracking")

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    /**
     * The capacity of 29 is exactly the length of the resulting text,
     * "GeneratedJsonAdapter(Account)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Account").append(')') }

    /**
     * Requires the reader to be positioned at a JSON object. A missing key leaves its slot null
     * and its mask bit set. An explicit JSON null also leaves the slot null but clears the bit, so
     * it overrides any default.
     */
    override fun fromJson(reader: JsonReader): Account {
        var result0: Int? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: Map<String, Any?>? = null
        var result7: Int? = null
        var result8: Int? = null
        var result9: Int? = null
        var result10: Int? = null
        var result11: String? = null
        var result12: String? = null
        var result13: String? = null
        var result14: String? = null
        var result15: String? = null
        var result16: Boolean? = null
        var result17: String? = null
        var result18: Boolean? = null
        var result19: Int? = null
        var result20: String? = null
        // Starts as -1, which is all 32 bits set. Bit i stands for option i and stays set while
        // that property has not been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For a duplicate key, the later value overwrites the earlier one, and the bit is
            // simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table, together with their values of any shape, are
                    // consumed and dropped, so unknown fields never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableIntAdapter.fromJson(reader)
                    // For example, 0xfffffffe clears only bit 0 ("id"), and 0xfffffffd clears bit
                    // 1 ("parentId"). Each branch clears the bit that matches its index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    result6 = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    result7 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    result8 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    result9 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    result10 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    result11 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    result12 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    result13 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    result14 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    result15 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    result16 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    result17 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    result18 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    result19 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    result20 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
            }
        }
        reader.endObject()
        // With all 21 low bits cleared, only the upper 11 bits remain set, which gives 0xffe00000.
        // For JSON that holds only "id" and "name", bits 0 and 4 are cleared. The mask is then
        // 0xffffffee, so this check fails and the reflective path below runs.
        if (mask0 == 0xffe00000.toInt()) {
            // Every key was present, so each slot already holds the intended value, possibly null,
            // and no default needs to apply.
            return Account(
                id = result0,
                parentId = result1,
                key = result2,
                parentKey = result3,
                name = result4,
                dateCreated = result5,
                additionalProperties = result6,
                timeZoneId = result7,
                currencyId = result8,
                companyId = result9,
                countryId = result10,
                countryCode = result11,
                street = result12,
                city = result13,
                zipCode = result14,
                defaultSender = result15,
                autoFlagConversionTracking = result16,
                vatNumber = result17,
                restrictedPayments = result18,
                logsExpirationDaysPeriod = result19,
                accountKey = result20
            )
        } else {
            // The parameter list is the 21 property types in constructor order, then an Int mask,
            // then the marker type. That matches Kotlin's synthetic constructor for default
            // arguments. If Account's properties change, this list has to change with them, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<Account> = this.constructorRef ?:
            Account::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Map::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the constructor so the reflective lookup is skipped on later
                        // calls that are missing fields.
                        this.constructorRef = it
            }
            // Kotlin's synthetic constructor gives each parameter whose bit is still set in mask0
            // its declared default and ignores the slot passed for it. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20,
                mask0,
                null
            )
        }
    }

    /**
     * The parameter is nullable only to satisfy the JsonAdapter signature. A null Account is
     * rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: Account?) {
        // The message points callers to nullSafe(), which wraps this adapter so that null is
        // written as JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property's name is written, even when its value is null. Whether those null pairs
        // appear in the output is up to the writer's null-serialization setting. Keys come out in
        // the same order as the options table.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("parentKey")
        nullableStringAdapter.toJson(writer, value_.parentKey)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value_.dateCreated)
        writer.name("additionalProperties")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.additionalProperties)
        writer.name("timeZoneId")
        nullableIntAdapter.toJson(writer, value_.timeZoneId)
        writer.name("currencyId")
        nullableIntAdapter.toJson(writer, value_.currencyId)
        writer.name("companyId")
        nullableIntAdapter.toJson(writer, value_.companyId)
        writer.name("countryId")
        nullableIntAdapter.toJson(writer, value_.countryId)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("defaultSender")
        nullableStringAdapter.toJson(writer, value_.defaultSender)
        writer.name("autoFlagConversionTracking")
        nullableBooleanAdapter.toJson(writer, value_.autoFlagConversionTracking)
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.name("restrictedPayments")
        nullableBooleanAdapter.toJson(writer, value_.restrictedPayments)
        writer.name("logsExpirationDaysPeriod")
        nullableIntAdapter.toJson(writer, value_.logsExpirationDaysPeriod)
        writer.name("accountKey")
        nullableStringAdapter.toJson(writer, value_.accountKey)
        writer.endObject()
    }
}
