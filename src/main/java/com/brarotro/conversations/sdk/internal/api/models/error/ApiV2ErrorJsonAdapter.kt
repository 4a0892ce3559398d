/*
 * Maps ApiV2Error to and from a JSON object with "message" and "status". The status goes through
 * whatever adapter Moshi supplies for ApiV2ErrorStatus. Reading records the keys it sees in a mask
 * and uses the mask to choose between the primary constructor and a reflective one that applies
 * defaults. Writing always emits both keys.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.brarotro.conversations.sdk.api.models.error.ApiV2ErrorStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiV2ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiV2Error>() {
    /**
     * Index 0 is "message" and 1 is "status", matching the when branches below and mask bits 0x1
     * and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableApiV2ErrorStatusAdapter: JsonAdapter<ApiV2ErrorStatus?> =
        moshi.adapter(ApiV2ErrorStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ApiV2Error>? =
        null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ApiV2Error").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiV2Error {
        var message: String? = null
        var status: ApiV2ErrorStatus? = null
        // Unknown keys leave the mask untouched. Input that is not a JSON object fails at
        // beginObject.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x1)
                }

                1 -> {
                    status = nullableApiV2ErrorStatusAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x2)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present.
        if (mask0 == -4) {
            return ApiV2Error(
                message,
                status
            )
        } else {
            // Example: with only "message" present the mask ends at -3 with bit 1 still set, so
            // status takes its null default through Kotlin's synthetic constructor. An empty
            // object passes -1, and both parameters take their defaults.
            val localConstructor: Constructor<ApiV2Error> = this.constructorRef ?:
            ApiV2Error::class.java.getDeclaredConstructor(String::class.java,
                ApiV2ErrorStatus::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
            message,
            status,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiV2Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in fixed order whether or not their values are null.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableApiV2ErrorStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
