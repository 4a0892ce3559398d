/*
 * Converts FormDisposition to and from a JSON object keyed fieldId, dispositionValue and
 * dispositionId, reusing one nullable String adapter for all three values. fromJson clears a mask
 * bit for each known key it reads and skips unknown keys. With all three keys present it calls the
 * primary constructor, otherwise it calls the reflective defaults constructor cached in
 * constructorRef. toJson is the reverse and writes the keys in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class FormDispositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormDisposition>() {
    /**
     * Position in this list is the index selectName returns: 0 for fieldId, 1 for dispositionValue
     * and 2 for dispositionId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fieldId", "dispositionValue", "dispositionId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fieldId")

    @Volatile
    private var constructorRef: Constructor<FormDisposition>? = null

    /**
     * The capacity of 37 is exactly the length of GeneratedJsonAdapter(FormDisposition).
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FormDisposition").append(')')
    }

    override fun fromJson(reader: JsonReader): FormDisposition {
        var fieldId: String? = null
        var dispositionValue: String? = null
        var dispositionId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fieldId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    dispositionValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    dispositionId = nullableStringAdapter.fromJson(reader)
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
        // Example: an object with fieldId and dispositionId clears bits 0 and 2, leaving mask0 =
        // -6 rather than ~7 = -8, so the defaults constructor runs.
        if (mask0 == 0x00000007.inv()) {
            return FormDisposition(
                fieldId = fieldId,
                dispositionValue = dispositionValue,
                dispositionId = dispositionId,
            )
        } else {
            val localConstructor: Constructor<FormDisposition> = this.constructorRef ?:
            FormDisposition::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Every default of FormDisposition is null, so a missing key yields the same null as a
            // key sent as JSON null.
            return localConstructor.newInstance(
                fieldId,
                dispositionValue,
                dispositionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FormDisposition?) {
        // A null object is rejected here, so callers that need null support use the nullSafe()
        // wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldId")
        nullableStringAdapter.toJson(writer, value_.fieldId)
        writer.name("dispositionValue")
        nullableStringAdapter.toJson(writer, value_.dispositionValue)
        writer.name("dispositionId")
        nullableStringAdapter.toJson(writer, value_.dispositionId)
        writer.endObject()
    }
}
