/*
 * Converts PeopleApiError to and from a JSON object with the keys "errorCode" and "errorMessage".
 * It reads the code through a boxed Int adapter and the message through a String adapter. Each key
 * found clears one bit in a mask. A fully cleared pair selects the primary constructor, while a
 * missing key routes construction through a reflected default-argument constructor kept in
 * constructorRef.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PeopleApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeopleApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be stored in the
     * nullable errorCode.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    @Volatile
    private var constructorRef: Constructor<PeopleApiError>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PeopleApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): PeopleApiError {
        var errorCode: Int? = null
        var errorMessage: String? = null
        // Bit i is cleared once the i-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the options list return -1 and are skipped together with their value. A
            // repeated key replaces the previous value.
            val at = reader.selectName(options)
            when (at) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared, so both keys were present, even if their values
        // were JSON null.
        return if (mask == -4) {
            PeopleApiError(errorCode = errorCode, errorMessage = errorMessage)
        } else {
            // The types must match the synthetic constructor exactly: boxed Integer for the
            // nullable Int, String, the primitive int mask, then DefaultConstructorMarker. A
            // mismatch makes getDeclaredConstructor throw.
            val localConstructor: Constructor<PeopleApiError> = this.constructorRef ?:
                PeopleApiError::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).apply {
                    this@PeopleApiErrorJsonAdapter.constructorRef = this
                }

            // For {"errorMessage":"m"} the mask is -2, so bit 0 stays set and errorCode takes its
            // default.
            localConstructor.newInstance(
                errorCode, errorMessage, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PeopleApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both names are written every time, in this order. A null property is handed to its
        // adapter as null.
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)

        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)

        writer.endObject()
    }
}
