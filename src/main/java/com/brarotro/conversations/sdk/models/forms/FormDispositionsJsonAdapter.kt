/*
 * Converts FormDispositions to and from a JSON object keyed conversationId, formId and fields. The
 * fields value is a JSON array whose elements go through the FormDisposition adapter that Moshi
 * resolves for List<FormDisposition>. fromJson records the keys present in a bit mask and ignores
 * unknown ones. A full set of keys uses the primary constructor, and a partial set goes through
 * the cached defaults constructor. toJson writes the object back with the same three keys.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class FormDispositionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormDispositions>() {
    /**
     * selectName returns 0, 1 or 2 by position here, or -1 for any other key, which the loop skips
     * together with its value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("conversationId", "formId", "fields")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")

    private val nullableListOfFormDispositionAdapter:
            JsonAdapter<List<FormDisposition>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormDisposition::class.java),
            emptySet(), "fields")

    @Volatile
    private var constructorRef: Constructor<FormDispositions>? = null

    /**
     * 38 is the length of GeneratedJsonAdapter(FormDispositions).
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FormDispositions").append(')')
    }

    override fun fromJson(reader: JsonReader): FormDispositions {
        var conversationId: String? = null
        var formId: String? = null
        var fields: List<FormDisposition>? = null
        // -1 has every bit set, and bits 0, 1 and 2 are cleared when conversationId, formId and
        // fields are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    formId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    fields = nullableListOfFormDispositionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an empty object {} leaves mask0 at -1, so the defaults constructor receives
        // three nulls and mask -1, and every property takes its null default.
        if (mask0 == 0x00000007.inv()) {
            return FormDispositions(
                conversationId = conversationId,
                formId = formId,
                fields = fields,
            )
        } else {
            // The lookup names the synthetic signature: the three parameters, an Int mask and the
            // default-constructor marker type.
            val localConstructor: Constructor<FormDispositions> = this.constructorRef ?:
            FormDispositions::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                conversationId,
                formId,
                fields,
                mask0,
                null
            )
        }
    }

    /**
     * Names are written for all three properties even when a value is null, and the JsonWriter
     * decides whether null entries appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: FormDispositions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("formId")
        nullableStringAdapter.toJson(writer, value_.formId)
        writer.name("fields")
        nullableListOfFormDispositionAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
