/*
 * Converts Forms objects, a page made of a list of Form items and a Pagination, to and from JSON
 * with Moshi. fromJson records in a bitmask which of items and pagination appeared and skips
 * unknown keys. If both keys appeared, it calls the constructor directly. Otherwise a cached
 * reflective constructor applies the null defaults to the missing ones. Each list element goes
 * through whatever adapter the Moshi instance has for Form.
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

class FormsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Forms>() {

    private val options = JsonReader.Options.of(
        "items",
        "pagination"
    )

    private val nullableListOfFormAdapter: JsonAdapter<List<Form>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Form::class.java),
        emptySet(),
        "items"
    )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(
        Pagination::class.java,
        emptySet(),
        "pagination"
    )

    /**
     * Filled on the first call that misses a key and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Forms>? = null

    /**
     * The capacity of 27 is exactly the length of GeneratedJsonAdapter(Forms).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Forms")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Forms {
        reader.beginObject()
        var items: List<Form>? = null
        var pagination: Pagination? = null
        // Bit 0 tracks items and bit 1 tracks pagination. Example: JSON with only items leaves -1
        // & ~1 = -2, so pagination falls back to its default null; with both keys the value is -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfFormAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null also clears the bit, which here gives the same null as
                    // the default.
                    pagination = nullablePaginationAdapter.fromJson(reader)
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
            Forms(
                items = items,
                pagination = pagination
            )
        } else {
            // mask0 tells the defaults constructor which parameters to fill from their declared
            // null defaults, so the result matches calling Forms with those arguments left out.
            @Suppress("UNCHECKED_CAST")
            (constructorRef
                ?: Forms::class.java.getDeclaredConstructor(
                    List::class.java,
                    Pagination::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it })
                    .newInstance(
                        items,
                        pagination,
                        mask0,
                        null
                    )
        }
    }

    /**
     * Writes items, then pagination; the writer's serializeNulls setting decides whether null
     * properties keep their names.
     */
    override fun toJson(writer: JsonWriter, value_: Forms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfFormAdapter.toJson(writer, value_.items)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
