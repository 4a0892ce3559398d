package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class PaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pagination>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("totalItems", "limit", "orderBy", "page")

    /**
     * One Int adapter is shared by totalItems, limit and page, and it accepts null, so a JSON null
     * for any of them is stored as null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "totalItems")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderBy")

    @Volatile
    private var constructorRef: Constructor<Pagination>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Pagination" + ")"
    }

    override fun fromJson(reader: JsonReader): Pagination {
        var totalItems: Int? = null
        var limit: Int? = null
        var orderBy: String? = null
        var page: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalItems = intAdapter.fromJson(reader)
                    // Bit 0 is totalItems, bit 1 limit, bit 2 orderBy and bit 3 page; the order
                    // must match the options list and the constructor parameters.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    limit = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    orderBy = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning all four properties appeared in the
        // JSON, whatever their values.
        return if (mask == 0xfffffff0.toInt()) {
            Pagination(
                totalItems,
                limit,
                orderBy,
                page
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = this.constructorRef ?: Pagination::class.java.getDeclaredConstructor(
                Integer::class.java,
                Integer::class.java,
                String::class.java,
                Integer::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                totalItems,
                limit,
                orderBy,
                page,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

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
