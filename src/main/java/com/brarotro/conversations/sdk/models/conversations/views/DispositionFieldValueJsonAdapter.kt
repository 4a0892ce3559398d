/*
 * Converts DispositionFieldValue to and from a JSON object with four string keys, fieldId, value,
 * operator and type, all handled by one nullable string adapter. Reading records each key found by
 * clearing its bit in an int mask. If all four keys appear, the public constructor runs; otherwise
 * a reflectively found constructor, cached after first use, fills the missing properties with
 * their defaults. Writing emits all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DispositionFieldValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispositionFieldValue>() {

    /**
     * Indexes 0 to 3 here match mask bits 0 to 3, which fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fieldId", "value", "operator", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fieldId"
    )
    /**
     * Set by the first read that lacks a key and reused after that; volatile so other threads see
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<DispositionFieldValue>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DispositionFieldValue)"

    override fun fromJson(reader: JsonReader): DispositionFieldValue {
        // Each bit that stays set marks a property absent from the JSON, to be filled with its default
        var maskValue = -1
        var fieldIdValue: String? = null
        var valueValue: String? = null
        var operatorValue: String? = null
        var typeValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values. A key given with JSON null
            // still clears its bit, so that property becomes null rather than its default.
            when (reader.selectName(options)) {
                0 -> {
                    fieldIdValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    valueValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    operatorValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    typeValue = nullableStringAdapter.fromJson(reader)
                    maskValue = maskValue and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 has the four low bits clear, meaning every key appeared. Example:
        // {"fieldId":"f","type":"t"} clears bits 0 and 3, giving 0xFFFFFFF6, so value and operator
        // are defaulted through the constructor taking four strings, the mask and a null marker.
        return if (maskValue == 0xFFFFFFF0.toInt()) {
            DispositionFieldValue(fieldIdValue, valueValue, operatorValue, typeValue)
        } else {
            (constructorRef ?: DispositionFieldValue::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(fieldIdValue, valueValue, operatorValue, typeValue, maskValue, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DispositionFieldValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in options order, null values included.
        writer.beginObject()
        writer.name("fieldId")
        nullableStringAdapter.toJson(writer, value.fieldId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, value.operator)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
