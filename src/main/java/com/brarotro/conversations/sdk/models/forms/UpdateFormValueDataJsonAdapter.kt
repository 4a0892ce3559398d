/*
 * Maps UpdateFormValueData to and from a JSON object with keys fieldId and value. Both properties
 * are required, so there is no bit mask or reflective constructor. An explicit JSON null throws
 * unexpectedNull at once, and a key still absent when the object closes throws missingProperty.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UpdateFormValueDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFormValueData>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("fieldId", "value")

    @JvmField
    val fieldIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fieldId")

    /**
     * The adapter for Any returns what Moshi builds for untyped JSON: maps, lists, strings,
     * booleans, and numbers as Double. On write it goes by the value's runtime class.
     */
    @JvmField
    val valueAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateFormValueData)"

    override fun fromJson(reader: JsonReader): UpdateFormValueData {
        var fieldId: String? = null
        var value: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are dropped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fieldId = fieldIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fieldId", "fieldId", reader)
                1 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return UpdateFormValueData(
            fieldId
                ?: throw Util.missingProperty("fieldId", "fieldId", reader),
            value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFormValueData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldId")
        fieldIdAdapter.toJson(writer, value.fieldId)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
