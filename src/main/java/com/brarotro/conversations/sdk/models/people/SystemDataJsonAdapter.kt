/*
 * Reads and writes SystemData as a JSON object with four keys, using one Boolean adapter and one
 * shared String adapter. fromJson accepts keys in any order, skips unknown ones and tracks present
 * keys in a bit mask. It then builds the object with the plain constructor when all four keys
 * appeared, or with the cached default-argument constructor otherwise. toJson writes all four keys
 * in a fixed order.
 */
package com.brarotro.conversations.sdk.models.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemData>() {
    /**
     * Positions 0 to 3 are the selectName results handled in fromJson, and they map to mask bits
     * 0x1, 0x2, 0x4 and 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registrationEnabled", "os",
            "cloudType", "sdkName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "registrationEnabled")

    /**
     * This single String adapter serves os, cloudType and sdkName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "os")

    /**
     * Filled lazily on the first partial object and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<SystemData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SystemData)"

    override fun fromJson(reader: JsonReader): SystemData {
        var registrationEnabled: Boolean? = null
        var os: String? = null
        var cloudType: String? = null
        var sdkName: String? = null
        // Starts with every bit set; only the low four bits are ever cleared.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key given as null clears its bit too. Because every default is null, an
                    // explicit null and a missing key both end as null.
                    registrationEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1U.inv().toInt()
                }
                1 -> {
                    os = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2U.inv().toInt()
                }
                2 -> {
                    cloudType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4U.inv().toInt()
                }
                3 -> {
                    sdkName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8U.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All four properties were present: use the primary constructor
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SystemData(
                    registrationEnabled = registrationEnabled,
                    os = os,
                    cloudType = cloudType,
                    sdkName = sdkName
            )
        } else {
            // Example: {"os":"x"} clears only 0x2, leaving 0xfffffffd, so registrationEnabled,
            // cloudType and sdkName take their null defaults through this constructor.
            val localConstructor = this.constructorRef
                    ?: SystemData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask and a null marker fill the two extra parameters of the constructor
            // signature looked up above.
            return localConstructor.newInstance(registrationEnabled,
                    os,
                    cloudType,
                    sdkName,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemData?) {
        // Rejects null input instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationEnabled")
        nullableBooleanAdapter.toJson(writer, value_.registrationEnabled)
        writer.name("os")
        nullableStringAdapter.toJson(writer, value_.os)
        writer.name("cloudType")
        nullableStringAdapter.toJson(writer, value_.cloudType)
        writer.name("sdkName")
        nullableStringAdapter.toJson(writer, value_.sdkName)
        writer.endObject()
    }
}
