/*
 * Converts Form objects to and from JSON objects with Moshi, keyed by id, title, isEnabled,
 * isDefault, createdAt, updatedAt and fields. fromJson walks the object key by key, passes each
 * known value to the delegate adapter for its type, and records in a bitmask which keys appeared.
 * When all seven keys appeared, it calls the Form constructor directly. Otherwise it calls the
 * Kotlin default-arguments constructor through reflection and caches that constructor for later
 * calls. toJson writes the seven keys in a fixed order from the object's properties.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

import java.lang.reflect.Constructor

class FormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Form>() {

    /**
     * Order matters: selectName returns the index in this list, and both the when branches in
     * fromJson and the bit each branch clears depend on that index.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "isEnabled",
        "isDefault",
        "createdAt",
        "updatedAt",
        "fields"
    )

    /**
     * Shared by id and title; the third argument names only the first key that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEnabled"
    )

    /**
     * Used for both createdAt and updatedAt; the Moshi instance must supply an adapter for
     * OffsetDateTime.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "createdAt"
    )

    private val nullableListOfFormFieldAdapter: JsonAdapter<List<FormField>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FormField::class.java),
        emptySet(),
        "fields"
    )

    @Volatile
    private var constructorRef: Constructor<Form>? = null

    /**
     * The capacity of 26 is exactly the length of the result, GeneratedJsonAdapter(Form).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Form")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Form {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var isEnabled: Boolean? = null
        var isDefault: Boolean? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var fields: List<FormField>? = null
        // Every bit starts set, and reading a key clears its bit (id is bit 0 up to fields at bit
        // 6), so a set bit marks a parameter that takes its default. Example: an object with only
        // id and fields leaves -1 & ~1 & ~64 = -66.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the default; a repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    fields = nullableListOfFormFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields were present: the primary constructor can be used directly.
        return if (mask0 == -128) {
            Form(
                id = id,
                title = title,
                isEnabled = isEnabled,
                isDefault = isDefault,
                createdAt = createdAt,
                updatedAt = updatedAt,
                fields = fields
            )
        } else {
            // At least one key was missing: mask0 tells the Kotlin defaults constructor which
            // parameters still have their bit set, and the trailing null fills its marker
            // parameter.
            @Suppress("UNCHECKED_CAST")
            (constructorRef
                ?: Form::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it })
                    .newInstance(
                        id,
                        title,
                        isEnabled,
                        isDefault,
                        createdAt,
                        updatedAt,
                        fields,
                        mask0,
                        null
                    )
        }
    }

    /**
     * Writes all seven names in this order; the writer's serializeNulls setting decides whether a
     * null property keeps its name. A null Form throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: Form?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("fields")
        nullableListOfFormFieldAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
