/*
 * Converts Paging to and from JSON with Moshi. fromJson reads the known keys into locals, skips
 * unknown ones, and records in a bitmask which keys were present. If all four were read, it calls
 * the primary constructor directly. Otherwise it calls the defaults-aware constructor, which it
 * finds by reflection and caches. toJson writes all four names in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

internal class PagingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Paging>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 totalItems, 1 limit,
     * 2 orderBy, 3 page.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalItems", "limit", "orderBy", "page")

    /**
     * totalItems, limit and page share this adapter. It uses the boxed Int type, so a JSON null
     * becomes a Kotlin null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalItems")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderBy")

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<Paging>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Paging").append(')')
    }

    override fun fromJson(reader: JsonReader): Paging {
        var totalItems: Int? = null
        var limit: Int? = null
        var orderBy: String? = null
        var page: Int? = null
        // Each property read clears its bit; any bit still set falls back to the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalItems = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    limit = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                2 -> {
                    orderBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(2).inv()
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present. Example: JSON
        // with only limit and page clears bits 1 and 3, which gives 0xfffffff5, so the else branch
        // passes that mask and the constructor defaults totalItems and orderBy.
        return if (mask0 == 0xfffffff0.toInt()) {
            Paging(
                totalItems = totalItems,
                limit = limit,
                orderBy = orderBy,
                page = page
            )
        } else {
            // The parameter types are the four properties in declaration order, then the int mask
            // and the marker. If Paging's properties change, this signature must change with them
            // or getDeclaredConstructor throws.
            @Suppress("DEPRECATION")
            (constructorRef ?:
                Paging::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            .newInstance(
                totalItems,
                limit,
                orderBy,
                page,
                mask0,
                null
            )
        }
    }

    /**
     * A null Paging is refused here, while a null property is passed to its adapter. Whether that
     * name then appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Paging?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalItems")
        intAdapter.toJson(writer, value_.totalItems)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("orderBy")
        stringAdapter.toJson(writer, value_.orderBy)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
