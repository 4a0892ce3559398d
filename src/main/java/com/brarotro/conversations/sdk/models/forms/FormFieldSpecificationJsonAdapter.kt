/*
 * Converts FormFieldSpecification objects to and from JSON objects with ten known keys, passing
 * each value to a Moshi adapter resolved once when the adapter is built. fromJson reads keys in
 * any order, skips unknown ones and records in a bit mask which of the ten keys appeared. When all
 * ten appear it uses the plain constructor; otherwise it passes the mask to a reflective
 * constructor, cached in constructorRef, that fills the absent parameters with their Kotlin
 * defaults. toJson writes all ten keys in a fixed order. The option names, the when branches and
 * the constructor arguments must all stay aligned by position.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class FormFieldSpecificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormFieldSpecification>() {
    /**
     * selectName returns a key's position in this list, so each index must match its branch in
     * fromJson and its bit in mask0; for example "regex" is index 3, handled by branch 3, which
     * clears bit 3 (value 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "regex", "isEnabled",
        "isDefault", "options", "createdAt", "updatedAt", "operators")

    /**
     * Shared by id, title and regex; the trailing name only labels the property in Moshi's error
     * messages, and the empty set means no qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "id")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FormFieldSpecification").append(')')
    }

    private val nullableFieldTypeAdapter: JsonAdapter<FieldType?> = moshi.adapter(FieldType::class.java,
        setOf(), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        setOf(), "isEnabled")

    /**
     * Built from a parameterized List<String> type so the element type survives erasure; reused
     * for both options and operators.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
        "options")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java,
        setOf(), "createdAt")

    /**
     * Looked up on the first call that has an absent key; volatile so other threads see the stored
     * reference, and concurrent first calls only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FormFieldSpecification>? = null

    override fun fromJson(reader: JsonReader): FormFieldSpecification {
        reader.beginObject()
        // A repeated key clears the same bit again and overwrites the earlier value, so its last
        // occurrence wins.
        var mask0: Int = -1
        var id: String? = null
        var title: String? = null
        var type: FieldType? = null
        var regex: String? = null
        var isEnabled: Boolean? = null
        var isDefault: Boolean? = null
        var options: List<String>? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var operators: List<String>? = null
        while (reader.hasNext()) {
            // this.options is required because the local options list shadows the field of the
            // same name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and nested value, and leave mask0
                    // untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its declared default.
                    mask0 = mask0 and -2
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    type = this.nullableFieldTypeAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    regex = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    isEnabled = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    isDefault = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    options = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    createdAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    updatedAt = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    operators = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
            }
        }
        // Example: {"id":"a","title":"b"} leaves mask0 at -1 and -2 and -3 = -4, so bits 2 to 9
        // stay set and the else branch defaults type through operators.
        reader.endObject()
        // Each field read clears its bit in mask0, starting from all ones; ten fields cleared leave
        // only the high bits, so -1024 means every key was present and the plain constructor needs
        // no defaults.
        if (mask0 == -1024) {
            return FormFieldSpecification(
                id,
                title,
                type,
                regex,
                isEnabled,
                isDefault,
                options,
                createdAt,
                updatedAt,
                operators
            )
        } else {
            // Any key absent keeps its bit set in mask0, and the synthetic constructor takes mask0 as the
            // mask of parameters to fill with their declared defaults; the trailing null fills the
            // marker slot.
            var constructor: Constructor<FormFieldSpecification>? = this.constructorRef
            return if (constructor == null) {
                // The parameter list is the ten property types in declaration order, then the int
                // mask and the marker type; it must track FormFieldSpecification's constructor or
                // the lookup throws NoSuchMethodException.
                constructor = FormFieldSpecification::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, FieldType::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                    OffsetDateTime::class.java, OffsetDateTime::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored before use so later calls skip the reflective lookup.
                this.constructorRef = constructor
                constructor.newInstance(
                    id,
                    title,
                    type,
                    regex,
                    isEnabled,
                    isDefault,
                    options,
                    createdAt,
                    updatedAt,
                    operators,
                    mask0,
                    null
                )
            } else {
                // Same arguments as the first-call branch, using the cached constructor.
                constructor.newInstance(
                    id,
                    title,
                    type,
                    regex,
                    isEnabled,
                    isDefault,
                    options,
                    createdAt,
                    updatedAt,
                    operators,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes every key in fixed order even when its value is null; a null property reaches its
     * adapter as null, and with Moshi's null-safe adapters and serializeNulls off the writer drops
     * the name too.
     */
    override fun toJson(writer: JsonWriter, value_: FormFieldSpecification?): Unit {
        if (value_ == null) {
            // This adapter never accepts null input; callers needing null handling get it from the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, value_.id)
            writer.name("title")
            this.nullableStringAdapter.toJson(writer, value_.title)
            writer.name("type")
            this.nullableFieldTypeAdapter.toJson(writer, value_.type)
            writer.name("regex")
            this.nullableStringAdapter.toJson(writer, value_.regex)
            writer.name("isEnabled")
            this.nullableBooleanAdapter.toJson(writer, value_.isEnabled)
            writer.name("isDefault")
            this.nullableBooleanAdapter.toJson(writer, value_.isDefault)
            writer.name("options")
            this.nullableListOfStringAdapter.toJson(writer, value_.options)
            writer.name("createdAt")
            this.nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
            writer.name("updatedAt")
            this.nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
            writer.name("operators")
            this.nullableListOfStringAdapter.toJson(writer, value_.operators)
            writer.endObject()
        }
    }
}
