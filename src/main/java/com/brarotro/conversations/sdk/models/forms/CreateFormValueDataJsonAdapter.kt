/*
 * Converts CreateFormValueData to and from JSON with keys conversationId, fieldId and value, where
 * value goes through Moshi's adapter for Any. All three properties are non-null and have no
 * defaults, so fromJson needs no mask or reflection: it fails when a key holds null or is absent.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreateFormValueDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateFormValueData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "fieldId",
        "value",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId",
    )

    /**
     * The Any adapter reads whatever Moshi maps the JSON to, such as a string, number, boolean,
     * list or map. On write it picks an adapter from the value's runtime class.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "value",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CreateFormValueData)"

    override fun fromJson(reader: JsonReader): CreateFormValueData {
        reader.beginObject()
        var conversationId: String? = null
        var fieldId: String? = null
        var value__: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null throws via Util.unexpectedNull, which names both
                // the property and the JSON key.
                0 -> conversationId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("conversationId",
                    "conversationId", reader)
                1 -> fieldId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fieldId", "fieldId", reader)
                2 -> value__ = anyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are reported by Util.missingProperty. If a key is repeated, the
        // last value read wins, because each read overwrites the local.
        return CreateFormValueData(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
            fieldId = fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateFormValueData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("fieldId")
        stringAdapter.toJson(writer, value_.fieldId)
        writer.name("value")
        anyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
