/*
 * Converts ApiServiceError to and from a JSON object with five keys. Four are strings sharing one
 * nullable String adapter, and "validationErrors" goes to a nested ApiValidationErrors adapter.
 * While reading, each recognised key stores its value and clears one bit of a mask, and unknown
 * keys are skipped. After the object closes, the mask decides between the primary constructor and
 * a reflective constructor that fills defaults. Writing emits all five keys in a fixed order.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiServiceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiServiceError>() {
    /**
     * selectName returns the position in this list, so indices 0 to 4 must stay in step with the
     * when branches and their mask bits 0x1 to 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId",
        "additionalDescription",
        "text",
        "variables",
        "validationErrors"
    )

    /**
     * Shared by all four string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    private val nullableApiValidationErrorsAdapter: JsonAdapter<ApiValidationErrors?> =
        moshi.adapter(ApiValidationErrors::class.java, emptySet(), "validationErrors")

    /**
     * Looked up the first time a key is missing and kept across calls. It is volatile so a value
     * written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ApiServiceError>? =
        null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ApiServiceError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiServiceError {
        var messageId: String? = null
        var additionalDescription: String? = null
        var text: String? = null
        var variables: String? = null
        var validationErrors: ApiValidationErrors? = null
        // Bits 0 to 4 start set, and each is cleared when its key is read. A duplicate key
        // overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x1)
                }

                1 -> {
                    additionalDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x2)
                }

                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x4)
                }

                3 -> {
                    variables = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x8)
                }

                4 -> {
                    validationErrors = nullableApiValidationErrorsAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x10)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared, so no parameter
        // needs its default.
        if (mask0 == -32) {
            return ApiServiceError(
                messageId,
                additionalDescription,
                text,
                variables,
                validationErrors
            )
        } else {
            // Example: with only "text" present the mask is -1 and not 0x4, which is -5. Bits 0,
            // 1, 3 and 4 stay set, so Kotlin's synthetic constructor substitutes the null defaults
            // for those four parameters. The trailing null fills the DefaultConstructorMarker
            // slot.
            val localConstructor: Constructor<ApiServiceError> = this.constructorRef ?:
            ApiServiceError::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                ApiValidationErrors::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
            messageId,
            additionalDescription,
            text,
            variables,
            validationErrors,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiServiceError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null. The writer's null-serialisation
        // setting decides whether such pairs appear in the output.
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("additionalDescription")
        nullableStringAdapter.toJson(writer, value.additionalDescription)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("variables")
        nullableStringAdapter.toJson(writer, value.variables)
        writer.name("validationErrors")
        nullableApiValidationErrorsAdapter.toJson(writer, value.validationErrors)
        writer.endObject()
    }
}
