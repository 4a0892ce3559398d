/*
 * Converts ApiV2Error to and from a JSON object with the keys "message" and "status", passing each
 * value to an adapter taken from the given Moshi instance. While reading, each key found clears
 * one bit in a mask. If both keys appeared, the primary constructor is used. Otherwise the Kotlin
 * default-argument constructor is used, found by reflection and then cached. Writing requires a
 * non-null value.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApiV2ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiV2Error>() {
    /**
     * Index 0 is "message" and index 1 is "status". These indexes pick the branch in fromJson and
     * the mask bit it clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val statusAdapter: JsonAdapter<ApiV2ErrorStatus?> =
        moshi.adapter(ApiV2ErrorStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ApiV2Error>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiV2Error").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiV2Error {
        var message: String? = null
        var status: ApiV2ErrorStatus? = null
        // Bit i is cleared once the i-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not listed in options give -1 and are skipped along with their whole value. A
            // repeated key overwrites the earlier value.
            val at = reader.selectName(options)
            when (at) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, so this holds when both keys were present, even if
        // their values were JSON null.
        return if (mask == -4) {
            ApiV2Error(
                message = message,
                status = status
            )
        } else {
            // Set bits mark the missing keys. With only "message" present, the mask is -2, so
            // status is left to its default.
            val localConstructor: Constructor<ApiV2Error> = this.constructorRef ?:
                ApiV2Error::class.java.getDeclaredConstructor(
                    String::class.java,
                    ApiV2ErrorStatus::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .apply { this@ApiV2ErrorJsonAdapter.constructorRef = this }

            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                message, status, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiV2Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.endObject()
    }
}
