/*
 * Converts PeopleApiError to and from a JSON object with the keys errorCode and errorMessage.
 * fromJson reads the object once and records in a bit mask which keys appeared. It then calls
 * either the plain constructor or a cached reflective constructor that fills in defaults for
 * absent keys. toJson always writes both keys in the same order.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class PeopleApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeopleApiError>() {
    /**
     * The index of each name here is what selectName returns, so 0 means errorCode and 1 means
     * errorMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")

    private val errorCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")
    private val errorMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * Set on first use by the absent-key path. It is volatile so other threads see the value, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PeopleApiError>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(').append("PeopleApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): PeopleApiError {
        reader.beginObject()
        var errorCode: Int? = null
        var errorMessage: String? = null
        // All bits start set. Reading errorCode clears bit 0 and reading errorMessage clears bit
        // 1, even when the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped, and extra keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = errorCodeAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    errorMessage = errorMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // With both bits cleared, mask0 is -4, which means both keys were present.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return PeopleApiError(
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: PeopleApiError::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The set bits mark which arguments take their declared defaults. For example, if only
            // errorCode appears, mask0 is -2 and errorMessage gets null.
            return localConstructor.newInstance(
                errorCode,
                errorMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PeopleApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        errorMessageAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
