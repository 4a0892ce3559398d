/*
 * Converts ConversationFormField to and from a JSON object with keys fieldId, dispositionValue and
 * dispositionId, all through one nullable String adapter. fromJson records in a bitmask which keys
 * appeared. If all three did, it calls the constructor directly; otherwise it reflectively calls
 * the Kotlin defaults constructor so missing keys get their declared defaults. toJson always
 * writes all three keys, including null values.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConversationFormFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationFormField>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fieldId",
        "dispositionValue",
        "dispositionId",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fieldId",
    )

    @Volatile
    private var constructorRef: Constructor<ConversationFormField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConversationFormField)"

    override fun fromJson(reader: JsonReader): ConversationFormField {
        reader.beginObject()
        var fieldId: String? = null
        var dispositionValue: String? = null
        var dispositionId: String? = null
        // Every bit starts set, and bits 0 to 2 are cleared as fieldId, dispositionValue and
        // dispositionId are read. For example, an object with only fieldId leaves 0xfffffffe.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fieldId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    dispositionValue = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    dispositionId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every key was present, even if its
        // value was JSON null.
        return if (mask == 0xfffffff8.toInt()) {
            ConversationFormField(
                fieldId = fieldId,
                dispositionValue = dispositionValue,
                dispositionId = dispositionId,
            )
        } else {
            // The defaults constructor takes the three values, the int mask and a marker. It is
            // looked up once and cached in the volatile field, though concurrent first calls may
            // each look it up.
            val localConstructor: Constructor<ConversationFormField> = constructorRef ?:
                    ConversationFormField::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                fieldId,
                dispositionValue,
                dispositionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationFormField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldId")
        stringAdapter.toJson(writer, value_.fieldId)
        writer.name("dispositionValue")
        stringAdapter.toJson(writer, value_.dispositionValue)
        writer.name("dispositionId")
        stringAdapter.toJson(writer, value_.dispositionId)
        writer.endObject()
    }
}
