/*
 * Converts a custom view between JSON and CustomView through Moshi's annotated adapter methods,
 * with Moshi passing in the nested adapters as extra parameters. Reading matches each name against
 * nameOptions and stores the field in a local, so any field may be absent and then stays null.
 * Three fields hold JSON text inside a string. The filters string is kept as it is and also parsed
 * into QueryFilters, while groupBy and activeSort are unwrapped through readCustomViewSort.
 * Writing emits every name in a fixed order and writes null for empty fields rather than leaving
 * them out.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewSort
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.OffsetDateTime

internal class CustomViewAdapter {

    companion object {
        // The sort arrives as a JSON string that holds the serialized sort object
        fun readCustomViewSort(
            stringAdapter: JsonAdapter<String?>,
            reader: JsonReader,
            delegateAdapter: JsonAdapter<CustomViewSort?>
        ): CustomViewSort? {
            // A null or JSON-null string returns null at once, without calling the delegate;
            // otherwise the text inside the string is parsed again by the delegate as a separate
            // JSON document.
            return delegateAdapter.fromJson(stringAdapter.fromJson(reader) ?: return null)
        }
    }

    @FromJson
    fun fromJson(
        reader: JsonReader,
        nullableCustomViewSortAdapter: JsonAdapter<CustomViewSort?>,
        nullableStringAdapter: JsonAdapter<String?>,
        nullableBooleanAdapter: JsonAdapter<Boolean?>,
        nullableListOfStringAdapter: JsonAdapter<List<String>?>,
        nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?>,
        nullableQueryFiltersAdapter: JsonAdapter<QueryFilters?>
    ): CustomView {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var isGlobal: Boolean? = null
        var filters: String? = null
        var queryFilters: QueryFilters? = null
        var description: String? = null
        var enabled: Boolean? = null
        var columns: List<String>? = null
        var groupBy: CustomViewSort? = null
        var activeSort: CustomViewSort? = null
        var updatedAt: OffsetDateTime? = null
        var queues: List<String>? = null
        while (reader.hasNext()) {
            // The index returned is the name's position in nameOptions, so adding or reordering a
            // name there means renumbering these branches to match.
            when (reader.selectName(nameOptions)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> isGlobal = nullableBooleanAdapter.fromJson(reader)
                3 -> {
                    filters = nullableStringAdapter.fromJson(reader)
                    // The filters string is parsed again as JSON. When it is null, continue moves
                    // on to the next name and queryFilters keeps its earlier value, which is null
                    // unless filters appeared before in the same object.
                    queryFilters = nullableQueryFiltersAdapter.fromJson(filters ?: continue)
                }
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> enabled = nullableBooleanAdapter.fromJson(reader)
                6 -> columns = nullableListOfStringAdapter.fromJson(reader)
                7 -> groupBy = readCustomViewSort(nullableStringAdapter, reader, nullableCustomViewSortAdapter)
                8 -> activeSort = readCustomViewSort(nullableStringAdapter, reader, nullableCustomViewSortAdapter)
                9 -> updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                10 -> queues = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread and returns -1, so the name is
                    // skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomView(
            id = id,
            name = name,
            isGlobal = isGlobal,
            filters = filters,
            queryFilters = queryFilters,
            description = description,
            enabled = enabled,
            columns = columns,
            groupBy = groupBy,
            activeSort = activeSort,
            updatedAt = updatedAt,
            queues = queues
        )
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        customView: CustomView,
        nullableCustomViewSortAdapter: JsonAdapter<CustomViewSort?>,
        nullableStringAdapter: JsonAdapter<String?>,
        nullableBooleanAdapter: JsonAdapter<Boolean?>,
        nullableListOfStringAdapter: JsonAdapter<List<String>?>,
        nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?>,
        nullableQueryFiltersAdapter: JsonAdapter<QueryFilters?>
    ) {
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, customView.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customView.name)
        writer.name("isGlobal")
        nullableBooleanAdapter.toJson(writer, customView.isGlobal)
        writer.name("filters")
        // The raw filters string wins when present; only when it is null is the parsed
        // QueryFilters written, and that goes out as a JSON object rather than a string.
        when {
            customView.filters != null ->
                nullableStringAdapter.toJson(writer, customView.filters)
            customView.queryFilters != null ->
                nullableQueryFiltersAdapter.toJson(writer, customView.queryFilters)
            else ->
                writer.nullValue()
        }
        writer.name("description")
        nullableStringAdapter.toJson(writer, customView.description)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, customView.enabled)
        writer.name("columns")
        nullableListOfStringAdapter.toJson(writer, customView.columns)
        writer.name("groupBy")
        // Unlike reading, the sort goes out as a nested JSON value rather than as a string that
        // holds one.
        nullableCustomViewSortAdapter.toJson(writer, customView.groupBy)
        writer.name("activeSort")
        nullableCustomViewSortAdapter.toJson(writer, customView.activeSort)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, customView.updatedAt)
        writer.name("queues")
        nullableListOfStringAdapter.toJson(writer, customView.queues)
        writer.endObject()
    }

    /**
     * Lookup table for selectName; each name's position is its branch index in fromJson, so
     * filters is 3 and queues is 10.
     */
    private val nameOptions = JsonReader.Options.of(
        "id",
        "name",
        "isGlobal",
        "filters",
        "description",
        "enabled",
        "columns",
        "groupBy",
        "activeSort",
        "updatedAt",
        "queues"
    )

}
