/*
 * Converts Api2FAViolation to and from JSON using the same scheme as the two-factor error adapter:
 * indexed key matching, a presence bitmask, and a cached reflective constructor when a key is
 * missing.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Api2FAViolationJsonAdapter(moshi: Moshi) : JsonAdapter<Api2FAViolation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("property", "violation")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "property")

    /**
     * Caches the default-filling constructor after the first object with a missing key; volatile
     * publishes it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Api2FAViolation>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Api2FAViolation").append(')')
    }

    override fun fromJson(reader: JsonReader): Api2FAViolation {
        var property: String? = null
        var violation: String? = null
        // Starts as all ones. Branch 0 clears bit value 1 and branch 1 clears bit value 2.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    property = stringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    violation = stringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, meaning both keys appeared. If only violation is
        // present, the mask stays 0xfffffffd and property gets its default null through the
        // reflective constructor.
        if (localMask == 0xfffffffc.toInt()) {
            return Api2FAViolation(
                property,
                violation
            )
        } else {
            val localConstructor: Constructor<Api2FAViolation> = this.constructorRef ?:
            Api2FAViolation::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return localConstructor.newInstance(
                property,
                violation,
                localMask,
                null
            )
        }
    }


    /**
     * Both keys are always passed to the writer, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: Api2FAViolation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("property")
        stringAdapter.toJson(writer, value_.property)
        writer.name("violation")
        stringAdapter.toJson(writer, value_.violation)
        writer.endObject()
    }
}
