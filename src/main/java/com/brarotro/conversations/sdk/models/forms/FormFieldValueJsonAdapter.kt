/*
 * Converts FormFieldValue objects to and from JSON, reading and writing five keys. The nested
 * field object goes through Moshi's adapter for FormFieldSpecification and the conditions through
 * a List<FormCondition> adapter, each resolved once when the adapter is built. fromJson tracks
 * seen keys in a bit mask and, when any key is missing, calls a cached reflective constructor that
 * applies the defaults declared in FormFieldValue, all of them null.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class FormFieldValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormFieldValue>() {
    /**
     * Key order sets the indices returned by selectName, which fromJson maps to bits 0 to 4: field
     * is bit 0 (value 1), dispositionValue bit 4 (value 16).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field", "isRequired", "fieldConditions",
        "dispositionId", "dispositionValue")

    private val nullableFormFieldSpecificationAdapter: JsonAdapter<FormFieldSpecification?> = moshi.adapter(FormFieldSpecification::class.java, setOf(), "field")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FormFieldValue").append(')')
    }

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        setOf(), "isRequired")

    /**
     * The parameterized type keeps FormCondition as the element type, so each list entry is read
     * and written through the FormCondition adapter that the same Moshi resolves.
     */
    private val nullableListOfFormConditionAdapter: JsonAdapter<List<FormCondition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FormCondition::class.java), setOf(),
        "fieldConditions")

    /**
     * One adapter serves both disposition strings; the trailing name only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "dispositionId")

    /**
     * Cached after the first lookup so later objects with missing keys skip repeated reflection.
     */
    @Volatile
    private var constructorRef: Constructor<FormFieldValue>? = null

    override fun fromJson(reader: JsonReader): FormFieldValue {
        reader.beginObject()
        var mask0: Int = -1
        var field: FormFieldSpecification? = null
        var isRequired: Boolean? = null
        var fieldConditions: List<FormCondition>? = null
        var dispositionId: String? = null
        var dispositionValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, leaving mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = this.nullableFormFieldSpecificationAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so a present null and an absent key
                    // both end as null here only because every default in FormFieldValue is null.
                    mask0 = mask0 and -2
                }
                1 -> {
                    isRequired = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    fieldConditions = this.nullableListOfFormConditionAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    dispositionId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    dispositionValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // -32 is all ones with the five low bits cleared, meaning every key was read. Example:
        // {"field":{},"isRequired":true} gives -1 and -2 and -3 = -4, so the else branch defaults
        // the last three parameters.
        if (mask0 == -32) {
            return FormFieldValue(
                field,
                isRequired,
                fieldConditions,
                dispositionId,
                dispositionValue
            )
        } else {
            // Absent keys leave their bits set in mask0, which the synthetic constructor uses to pick
            // the default for each such parameter; null fills the marker slot.
            var constructor: Constructor<FormFieldValue>? = this.constructorRef
            return if (constructor == null) {
                // Parameter types are the five properties in order, then the int mask and the
                // marker type; they must track FormFieldValue's constructor or the lookup throws
                // NoSuchMethodException.
                constructor = FormFieldValue::class.java.getDeclaredConstructor(
                    FormFieldSpecification::class.java, Boolean::class.javaObjectType,
                    List::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor.newInstance(
                    field,
                    isRequired,
                    fieldConditions,
                    dispositionId,
                    dispositionValue,
                    mask0,
                    null
                )
            } else {
                // Same arguments as the first-call branch, using the cached constructor.
                constructor.newInstance(
                    field,
                    isRequired,
                    fieldConditions,
                    dispositionId,
                    dispositionValue,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Emits all five keys in declaration order; a null property is passed to its adapter as null,
     * and whether its name survives depends on that adapter and the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: FormFieldValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("field")
            this.nullableFormFieldSpecificationAdapter.toJson(writer, value_.field)
            writer.name("isRequired")
            this.nullableBooleanAdapter.toJson(writer, value_.isRequired)
            writer.name("fieldConditions")
            this.nullableListOfFormConditionAdapter.toJson(writer, value_.fieldConditions)
            writer.name("dispositionId")
            this.nullableStringAdapter.toJson(writer, value_.dispositionId)
            writer.name("dispositionValue")
            this.nullableStringAdapter.toJson(writer, value_.dispositionValue)
            writer.endObject()
        }
    }
}
