/*
 * Moshi adapter that reads a pagination JSON object into Pagination, field by field. Known names
 * are matched by their position in nameOptions, and any other name is skipped together with its
 * value. Fields absent from the JSON stay null in the result. The caller's Moshi instance supplies
 * the nullable String, Long and String-list adapters as parameters.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class PaginationAdapter {

    /**
     * The order here fixes the indexes that selectName returns, so index 0 is totalItems and index
     * 4 is groupBy; reordering these names requires changing the when branches to match.
     */
    private val nameOptions =
        JsonReader.Options.of("totalItems", "limit", "orderBy", "page", "groupBy")

    /**
     * The reader must be positioned at the start of an object, because beginObject and endObject
     * bracket every field read.
     */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        nullableStringAdapter: JsonAdapter<String?>,
        nullableLongAdapter: JsonAdapter<Long?>,
        nullableStringListAdapter: JsonAdapter<List<String>?>
    ): Pagination {
        reader.beginObject()
        var totalItems: Long? = null
        var limit: Long? = null
        var orderBy: List<String>? = null
        var page: Long? = null
        var groupBy: String? = null

        // Each pass consumes exactly one name and its value, so a field that appears twice ends up
        // with its last value.
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    totalItems = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    limit = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    // orderBy may arrive either as a single string or as a list of strings
                    val orderByToString = runCatching {
                        nullableStringAdapter.fromJson(reader)
                    }.getOrNull()
                    // A non-null string such as "name" becomes listOf("name").
                    if (orderByToString != null) {
                        orderBy = listOf(orderByToString)
                    } else {
                        // Otherwise the value is read as a list of strings; if that read also
                        // fails, the exception is swallowed and orderBy is left null instead of
                        // failing the whole object.
                        orderBy = runCatching {
                            nullableStringListAdapter.fromJson(reader)
                        }.getOrNull()
                    }
                }
                3 -> {
                    page = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    groupBy = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown name, for example "extra": 5, is dropped whole, so the next pass
                    // starts at the following field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pagination(totalItems, limit, orderBy, page, groupBy)
    }

    @ToJson
    fun toJson(writer: JsonWriter, pagination: Pagination) {
        // Serialization is not supported; nothing is written.
    }
}
