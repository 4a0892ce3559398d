package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class PaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pagination>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("totalItems", "limit", "orderBy", "page", "groupBy")

    /**
     * One Long adapter is shared by totalItems, limit and page, and it accepts null, so a JSON null
     * for any of them is stored as null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalItems")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "orderBy")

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
        var totalItems: Long? = null
        var limit: Long? = null
        var orderBy: List<String>? = null
        var page: Long? = null
        var groupBy: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalItems = longAdapter.fromJson(reader)
                    // Bit 0 is totalItems, bit 1 limit, bit 2 orderBy, bit 3 page and bit 4 groupBy; the order
                    // must match the options list and the constructor parameters.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    limit = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    orderBy = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    page = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    groupBy = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, meaning all five properties appeared in the
        // JSON, whatever their values.
        return if (mask == 0xffffffe0.toInt()) {
            Pagination(
                totalItems,
                limit,
                orderBy,
                page,
                groupBy
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = this.constructorRef ?: Pagination::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                totalItems,
                limit,
                orderBy,
                page,
                groupBy,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("totalItems")
        longAdapter.toJson(writer, value_.totalItems)
        writer.name("limit")
        longAdapter.toJson(writer, value_.limit)
        writer.name("orderBy")
        listOfStringAdapter.toJson(writer, value_.orderBy)
        writer.name("page")
        longAdapter.toJson(writer, value_.page)
        writer.name("groupBy")
        stringAdapter.toJson(writer, value_.groupBy)
        writer.endObject()
    }
}
