package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

@Suppress("unused")
class PaginationJsonAdapter(
    moshi: ye2
) : oe2<Pagination>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("totalItems", "limit", "orderBy", "page")

    /**
     * One Int adapter is shared by totalItems, limit and page, and it accepts null, so a JSON null
     * for any of them is stored as null.
     */
    private val intAdapter: oe2<Int?> =
        moshi.d(Integer::class.java, emptySet(), "totalItems")

    private val stringAdapter: oe2<String?> =
        moshi.d(String::class.java, emptySet(), "orderBy")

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
        reader.c()
        while (reader.hasNext()) {
            when (reader.P(options)) {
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
                    reader.S()
                    reader.skipValue()
                }
            }
        }
        reader.l()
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
                ff2.c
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

    override fun toJson(writer: ve2, value_: Pagination?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.v("totalItems")
        intAdapter.toJson(writer, value_.totalItems)
        writer.v("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.v("orderBy")
        stringAdapter.toJson(writer, value_.orderBy)
        writer.v("page")
        intAdapter.toJson(writer, value_.page)
        writer.m()
    }
}
