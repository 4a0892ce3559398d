/*
 * Converts Tags to and from a JSON object keyed tags and pagination, with the list and Pagination
 * handled by adapters the given Moshi supplies. Like the Tag adapter, fromJson records present
 * keys in a bitmask and uses the direct constructor only when both appear, else a cached
 * reflective default-argument constructor.
 */
package com.brarotro.conversations.sdk.models.tag

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "pagination")

    /**
     * The type is built as List<Tag>, so each element goes through whichever adapter this Moshi
     * instance provides for Tag.
     */
    private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<Tags>? = null

    override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Tags").append(')')
    }

    override fun fromJson(reader: JsonReader): Tags {
        var tags: List<Tag>? = null
        var pagination: Pagination? = null
        // Bit 0 is cleared by tags and bit 1 by pagination, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = nullableListOfTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were read; a body with only tags leaves 0xfffffffe, so
        // pagination falls back to its null default through the constructor below.
        if (mask0 == 0xfffffffc.toInt()) {
            return Tags(
                tags = tags,
                pagination = pagination,
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: Tags::class.java.getDeclaredConstructor(
                List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
            tags,
            pagination,
            mask0,
            null,
        )
    }

    /**
     * Always names both keys in this order; null values follow the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: Tags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableListOfTagAdapter.toJson(writer, value_.tags)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
