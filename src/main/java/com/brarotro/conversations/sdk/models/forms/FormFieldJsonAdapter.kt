/*
 * Converts FormField to and from a JSON object with the keys "field", "isRequired" and
 * "conditions", handing each value to the adapter for its type. fromJson accepts the keys in any
 * order, skips unknown ones and records in a bitmask which known keys it saw. When all three keys
 * appear it calls the constructor directly. Otherwise it calls the defaults constructor, which it
 * finds by reflection and caches.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormField>() {
    /**
     * The position in this list is what selectName returns, so branches 0, 1 and 2 below must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field", "isRequired", "conditions")
    private val nullableFormFieldSpecificationAdapter: JsonAdapter<FormFieldSpecification?> = moshi.adapter(FormFieldSpecification::class.java, emptySet(), "field")
    /**
     * The boxed Boolean class is used so the adapter can yield null, which the nullable isRequired
     * property allows.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")
    /**
     * The adapter is built from a parameterized List<FormCondition> type so that each element is
     * decoded as a FormCondition.
     */
    private val nullableListOfFormConditionAdapter: JsonAdapter<List<FormCondition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FormCondition::class.java), emptySet(), "conditions")
    /**
     * This is filled on the first reflective construction and then reused; volatile makes the
     * cached reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FormField>? = null

    /**
     * 31 is the exact length of the text that is built.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FormField").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FormField {
        var field: FormFieldSpecification? = null
        var isRequired: Boolean? = null
        var conditions: List<FormCondition>? = null
        // All bits start set. Reading field, isRequired or conditions clears bit 0, 1 or 2, even
        // when the JSON value is null. Example: only "field" present leaves -2, so isRequired and
        // conditions take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = nullableFormFieldSpecificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    isRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    conditions = nullableListOfFormConditionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FormField(
                field = field,
                isRequired = isRequired,
                conditions = conditions
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<FormField> = this.constructorRef ?:
            FormField::class.java.getDeclaredConstructor(FormFieldSpecification::class.java,
                    java.lang.Boolean::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            field,
            isRequired,
            conditions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With the writer's default serializeNulls set to false, a null property drops both its
        // name and its value from the output.
        writer.name("field")
        nullableFormFieldSpecificationAdapter.toJson(writer, value_.field)
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("conditions")
        nullableListOfFormConditionAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
