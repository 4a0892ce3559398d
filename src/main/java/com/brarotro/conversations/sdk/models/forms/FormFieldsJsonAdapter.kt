/*
 * Converts FormFields to and from JSON with Moshi. fromJson tracks which of the two keys it has
 * seen in a bit mask. It builds the object directly when both keys appear, and otherwise through
 * the cached reflective defaults constructor. toJson writes both names in order.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class FormFieldsJsonAdapter(moshi: Moshi) : JsonAdapter<FormFields>() {
    /**
     * Index 0 is items and index 1 is pagination, which match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination")

    private val nullableListOfFormFieldSpecificationAdapter: JsonAdapter<List<FormFieldSpecification>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            FormFieldSpecification::class.java), emptySet(), "items")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
            moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * The lookup is cached after first use. A race only repeats the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FormFields>? = null

    /**
     * 32 is the length of "GeneratedJsonAdapter(FormFields)": 21 + 10 + 1.
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("FormFields").append(')') }

    public override fun fromJson(reader: JsonReader): FormFields {
        var items: List<FormFieldSpecification>? = null
        var pagination: Pagination? = null
        // Starts with all bits set. Reading items clears bit 0 and reading pagination clears bit
        // 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfFormFieldSpecificationAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown names and their values are discarded. A duplicate known key keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both clear. For example, a body with only "items" leaves -2,
        // which sends the call to the defaults constructor.
        if (mask0 == -4) {
            return FormFields(
                items = items,
                pagination = pagination,
            )
        }
        val localConstructor: Constructor<FormFields> = this.constructorRef ?:
                FormFields::class.java.getDeclaredConstructor(List::class.java, Pagination::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
        // Bits still set in mask0 tell the synthetic constructor which properties take their
        // defaults. The null is the marker argument.
        return localConstructor.newInstance(
            items,
            pagination,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FormFields?) {
        // Null input throws. nullSafe must wrap this adapter to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfFormFieldSpecificationAdapter.toJson(writer, value_.items)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
