/*
 * Converts FormCondition to and from a JSON object keyed id, value and fields, handing both
 * strings to one nullable String adapter and the list to a List<NestedFormField> adapter from the
 * supplied Moshi. fromJson accepts the keys in any order, records which ones appeared in a bit
 * mask and skips unknown keys. When every key appeared it calls the ordinary constructor.
 * Otherwise it uses Kotlin's synthetic defaults constructor, found by reflection once and cached,
 * so missing keys get the class's own defaults.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class FormConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormCondition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "fields")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableListOfNestedFormFieldAdapter:
            JsonAdapter<List<NestedFormField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NestedFormField::class.java),
            emptySet(), "fields")

    /**
     * Cached defaults constructor. It is volatile so another thread sees the stored value, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FormCondition>? = null

    @OptIn(ExperimentalStdlibApi::class)

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FormCondition").append(')')
    }

    override fun fromJson(reader: JsonReader): FormCondition {
        var id: String? = null
        var value: String? = null
        var fields: List<NestedFormField>? = null
        // Starts with all bits set, and reading key n clears bit n, so a bit still set afterwards
        // marks an absent key. A key given as JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    fields = nullableListOfNestedFormFieldAdapter.fromJson(reader)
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
       
        // This equals ~7 only when bits 0 to 2 are all cleared. Example: an object with just id
        // leaves -1 and ~1 = -2, so bits 1 and 2 stay set and the else branch runs.
        if (mask0 == 0x00000007.inv()) {
            return FormCondition(
                id = id,
                value = value,
                fields = fields
            )
        } else {
            val localConstructor: Constructor<FormCondition> = this.constructorRef ?:
            FormCondition::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments come first, then the mask, whose set bits tell Kotlin to use the
            // default for that parameter, then null for the marker.
            return localConstructor.newInstance(
                id,
                value,
                fields,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FormCondition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("fields")
        nullableListOfNestedFormFieldAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
