/*
 * Converts Pagination to and from a JSON object with keys totalItems, page, limit and orderBy. One
 * nullable Int adapter serves all three counts, and orderBy goes to whatever adapter Moshi
 * resolves for OrderBy. fromJson records the keys it finds in mask0. It then calls either the
 * plain constructor or the reflective default-arguments constructor kept in cachedConstructor.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    @Volatile
    @JvmField
    var cachedConstructor: Constructor<Pagination>? = null

    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("totalItems", "page", "limit", "orderBy")

    /**
     * This uses the boxed Int type, so Moshi returns an adapter that accepts JSON null and yields
     * null.
     */
    @JvmField
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalItems")

    @JvmField
    val orderByAdapter: JsonAdapter<OrderBy?> =
        moshi.adapter(OrderBy::class.java, emptySet(), "orderBy")

    override fun toString(): String = "GeneratedJsonAdapter(Pagination)"

    override fun fromJson(reader: JsonReader): Pagination {
        var totalItems: Int? = null
        var page: Int? = null
        var limit: Int? = null
        var orderBy: OrderBy? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the names in options. An unknown key gives -1 and is skipped
            // along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalItems = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    page = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    limit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    orderBy = orderByAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those get their defaults.
        return if (mask0 == -16) {
            Pagination(totalItems, page, limit, orderBy)
        } else {
            val localConstructor: Constructor<Pagination> = this.cachedConstructor ?: run {
                // The extra Int slot receives mask0 and the marker slot is passed null. This
                // parameter list must follow the constructor's property types and order.
                val constructor = Pagination::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    OrderBy::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
                constructor
            }
            localConstructor.newInstance(totalItems, page, limit, orderBy, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalItems")
        integerAdapter.toJson(writer, value.totalItems)
        writer.name("page")
        integerAdapter.toJson(writer, value.page)
        writer.name("limit")
        integerAdapter.toJson(writer, value.limit)
        writer.name("orderBy")
        orderByAdapter.toJson(writer, value.orderBy)
        writer.endObject()
    }
}
