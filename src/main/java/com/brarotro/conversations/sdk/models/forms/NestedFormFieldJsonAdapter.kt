/*
 * Converts NestedFormField objects, which pair a FormFieldSpecification with an isRequired flag,
 * to and from JSON with Moshi. fromJson marks each known key it meets in a bitmask and skips
 * unknown keys. If both keys appeared, it builds the object directly. Otherwise it uses a cached
 * reflective constructor that applies the declared null defaults. toJson writes field, then
 * isRequired.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NestedFormFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NestedFormField>() {

    private val options = JsonReader.Options.of(
        "field",
        "isRequired"
    )

    private val nullableFormFieldSpecificationAdapter: JsonAdapter<FormFieldSpecification?> =
        moshi.adapter(
            FormFieldSpecification::class.java,
            emptySet(),
            "field"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRequired"
    )

    /**
     * Filled by the first fromJson call that misses a key and shared by all later calls on this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<NestedFormField>? = null

    /**
     * The capacity of 37 is exactly the length of GeneratedJsonAdapter(NestedFormField).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("NestedFormField")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NestedFormField {
        reader.beginObject()
        var field: FormFieldSpecification? = null
        var isRequired: Boolean? = null
        // Bit 0 is cleared when field is read and bit 1 when isRequired is read. Example: JSON
        // with only isRequired gives -1 & ~2 = -3, which leaves bit 0 set, so field takes its
        // default null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    field = nullableFormFieldSpecificationAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null clears the bit too; a repeated key keeps the last
                    // value read.
                    isRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were present: the primary constructor can be used directly.
        return if (mask0 == -4) {
            NestedFormField(
                field = field,
                isRequired = isRequired
            )
        } else {
            // The lookup happens only on the first call that misses a key. The final null fills
            // the marker parameter of the Kotlin defaults constructor, and mask0 selects the
            // parameters that take defaults.
            @Suppress("UNCHECKED_CAST")
            (constructorRef
                ?: NestedFormField::class.java.getDeclaredConstructor(
                    FormFieldSpecification::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it })
                    .newInstance(
                        field,
                        isRequired,
                        mask0,
                        null
                    )
        }
    }

    /**
     * Null properties are passed to the delegate adapters, so the writer's serializeNulls setting
     * decides whether their names appear.
     */
    override fun toJson(writer: JsonWriter, value_: NestedFormField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        nullableFormFieldSpecificationAdapter.toJson(writer, value_.field)
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.endObject()
    }
}
