/*
 * Serialises ApiServiceError as a JSON object with five optional keys: four strings that share one
 * String adapter, and validationErrors handled by an ApiValidationErrors adapter. On read, each
 * recognised key clears its own mask bit and unknown keys are skipped. When every key appeared,
 * the final mask selects the direct constructor, and otherwise a cached reflective defaults
 * constructor. On write every field is named, and any null value is passed on to the writer.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiServiceErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiServiceError>() {

    /**
     * Option indexes 0 to 4 follow this order and match the bit values 1, 2, 4, 8 and 16 used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId",
        "additionalDescription",
        "text",
        "variables",
        "validationErrors"
    )

    /**
     * One nullable String adapter serves messageId, additionalDescription, text and variables, so
     * each of them accepts a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageId"
    )

    private val validationErrorsAdapter: JsonAdapter<ApiValidationErrors?> = moshi.adapter(
        ApiValidationErrors::class.java,
        emptySet(),
        "validationErrors"
    )

    override fun fromJson(reader: JsonReader): ApiServiceError {
        reader.beginObject()

        var messageId: String? = null
        var additionalDescription: String? = null
        var text: String? = null
        var variables: String? = null
        var validationErrors: ApiValidationErrors? = null
        // All bits start set, and a bit i that is still set tells the defaults constructor to use
        // the default for parameter i.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    additionalDescription = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    variables = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    validationErrors = validationErrorsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 has the five low bits cleared, so all keys appeared. With only messageId and text
        // present, mask is -1 and not 1 and not 4, which is -6, so the reflective path runs, and
        // the set bits 1, 3 and 4 give additionalDescription, variables and validationErrors their
        // null defaults.
        return if (mask == -32) {
            // All parameters have defaults, no need to use constructor marker.
            ApiServiceError(
                messageId = messageId,
                additionalDescription = additionalDescription,
                text = text,
                variables = variables,
                validationErrors = validationErrors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?: (ApiServiceError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ApiValidationErrors::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })

            // Argument order mirrors the signature looked up above: the five fields, then the
            // mask, then null for the marker parameter.
            val instance = localConstructor.newInstance(
                messageId,
                additionalDescription,
                text,
                variables,
                validationErrors,
                mask,
                null
            )

            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiServiceError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields actually appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("additionalDescription")
        stringAdapter.toJson(writer, value_.additionalDescription)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("variables")
        stringAdapter.toJson(writer, value_.variables)
        writer.name("validationErrors")
        validationErrorsAdapter.toJson(writer, value_.validationErrors)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ApiServiceError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiServiceError)"
}
