/*
 * Converts PushContact to and from a JSON object with five keys, handing each value to a nested
 * Moshi adapter fetched once at construction. fromJson accepts keys in any order, skips unknown
 * ones and records in a bit mask which keys appeared. That mask picks either the plain constructor
 * or the Kotlin default-argument constructor, which is found by reflection and cached. toJson
 * writes the same five keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushContact>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the 0 to 4
     * branches in fromJson and the mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPrimary", "systemData",
            "additionalData", "applicationId", "registrationId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isPrimary")

    private val nullableSystemDataAdapter: JsonAdapter<SystemData?> =
            moshi.adapter(SystemData::class.java, kotlin.collections.emptySet(), "systemData")

    private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
            moshi.adapter(AdditionalData::class.java, kotlin.collections.emptySet(), "additionalData")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "applicationId")

    /**
     * Holds the default-argument constructor, looked up on the first read that lacks a key;
     * concurrent first reads may each look it up, and keeping either result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<PushContact>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PushContact)"

    override fun fromJson(reader: JsonReader): PushContact {
        var isPrimary: Boolean? = null
        var systemData: SystemData? = null
        var additionalData: AdditionalData? = null
        var applicationId: String? = null
        var registrationId: String? = null
        // Every bit starts set, and each key read clears its own bit, so a bit still set means
        // that parameter was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unrecognized name, so both the
                    // name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: the bit is cleared and the
                    // property becomes null rather than its default. A repeated key overwrites the
                    // earlier value.
                    isPrimary = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1U.inv().toInt()
                }
                1 -> {
                    systemData = nullableSystemDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2U.inv().toInt()
                }
                2 -> {
                    additionalData = nullableAdditionalDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4U.inv().toInt()
                }
                3 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8U.inv().toInt()
                }
                4 -> {
                    registrationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10U.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All five properties were present: use the primary constructor
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PushContact(
                    isPrimary = isPrimary,
                    systemData = systemData,
                    additionalData = additionalData,
                    applicationId = applicationId,
                    registrationId = registrationId
            )
        } else {
            // Example: JSON with only isPrimary and registrationId clears 0x1 and 0x10, giving
            // 0xffffffee; bits 0x2, 0x4 and 0x8 stay set, so systemData, additionalData and
            // applicationId receive their declared defaults.
            val localConstructor = this.constructorRef
                    ?: PushContact::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, SystemData::class.java, AdditionalData::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The last two arguments are the mask and a null marker, matching the parameter list
            // passed to getDeclaredConstructor.
            return localConstructor.newInstance(isPrimary,
                    systemData,
                    additionalData,
                    applicationId,
                    registrationId,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushContact?) {
        // Null input is rejected rather than written, so nullable PushContact values need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order as options, and each value goes through the adapter
        // that reads it.
        writer.beginObject()
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("systemData")
        nullableSystemDataAdapter.toJson(writer, value_.systemData)
        writer.name("additionalData")
        nullableAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)
        writer.name("registrationId")
        nullableStringAdapter.toJson(writer, value_.registrationId)
        writer.endObject()
    }
}
