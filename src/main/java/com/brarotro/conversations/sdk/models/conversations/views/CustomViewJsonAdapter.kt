/*
 * Converts CustomView objects to and from JSON objects with Moshi, using a delegate adapter for
 * each value type that is built once from the Moshi instance. Reading walks the object's keys and
 * records in an int bit mask which of the twelve properties appeared. If every property appeared,
 * it calls the public constructor. If any was missing, it calls a reflectively found constructor
 * that fills the missing ones with their defaults, and that lookup is cached in a field shared by
 * every read through this adapter. Writing emits all twelve properties in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.lang.reflect.Constructor

class CustomViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomView>() {
    /**
     * Key order fixes the index that selectName returns, and that index picks both the branch in
     * fromJson and the mask bit it clears: index n clears bit n, so reordering these names means
     * reordering the branches and masks too.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "isGlobal", "filters", "queryFilters",
        "description", "enabled", "columns", "groupBy",
        "activeSort", "updatedAt", "queues"
    )
    /**
     * One adapter per value type serves every property of that type; this one reads and writes id,
     * name, filters and description.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isGlobal")
    private val nullableQueryFiltersAdapter = moshi.adapter<QueryFilters?>(QueryFilters::class.java, emptySet(), "queryFilters")
    /**
     * Shared by columns and queues, which are both lists of strings.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "columns"
    )
    /**
     * Shared by groupBy and activeSort.
     */
    private val nullableCustomViewSortAdapter = moshi.adapter<CustomViewSort?>(CustomViewSort::class.java, emptySet(), "groupBy")
    private val nullableOffsetDateTimeAdapter = moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "updatedAt")

    /**
     * Holds the default-filling constructor after the first read that needs it, so the reflective
     * lookup is not repeated on later reads; volatile makes a write from one thread visible to the
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<CustomView>? = null

    override fun toString() = "GeneratedJsonAdapter(CustomView)"

    override fun fromJson(reader: JsonReader): CustomView {
        // Each bit that stays set marks a property absent from the JSON, to be filled with its default
        var mask = -1
        // Each local stays null unless its key appears. A key given with JSON null also leaves it
        // null but still clears its bit, so an explicit null and an absent key lead to different
        // results.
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

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and selectName leaves such a name unconsumed, so it is skipped
            // before its value. A repeated key is read again, the later value wins, and its bit is
            // simply cleared twice.
            when (reader.selectName(options)) {
                // Each mask is all ones but one bit: 0xFFFFFFFE clears bit 0 for id, 0xFFFFFFFD
                // clears bit 1 for name, and so on up to 0xFFFFF7FF clearing bit 11 for queues.
                0 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { isGlobal = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { filters = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { queryFilters = nullableQueryFiltersAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { enabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { columns = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { groupBy = nullableCustomViewSortAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { activeSort = nullableCustomViewSortAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { queues = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All twelve low bits clear means every key was present, so the plain constructor runs
        // with the values as read. Example: {"id":"a","name":null} leaves the mask at 0xFFFFFFFC
        // with bits 2 to 11 still set, so the default path below runs, filling isGlobal through
        // queues while name stays null.
        if (mask == 0xFFFFF000.toInt()) {
            return CustomView(
                id, name, isGlobal, filters, queryFilters, description, enabled,
                columns, groupBy, activeSort, updatedAt, queues
            )
        }

        // The looked-up constructor takes the twelve property types plus an int mask and a marker
        // parameter, the shape Kotlin gives a constructor with default values. If CustomView's
        // parameters change, this list must change with them or the lookup throws.
        val localConstructor = constructorRef ?: CustomView::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, QueryFilters::class.java, String::class.java,
            Boolean::class.javaObjectType, List::class.java, CustomViewSort::class.java,
            CustomViewSort::class.java, OffsetDateTime::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask tells the constructor which arguments to replace with defaults, and null fills
        // the marker slot.
        return localConstructor.newInstance(
            id, name, isGlobal, filters, queryFilters, description, enabled,
            columns, groupBy, activeSort, updatedAt, queues, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomView?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all twelve properties in the same order as options, each through the adapter for
        // its type, whether its value is null or not.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("isGlobal")
        nullableBooleanAdapter.toJson(writer, value.isGlobal)
        writer.name("filters")
        nullableStringAdapter.toJson(writer, value.filters)
        writer.name("queryFilters")
        nullableQueryFiltersAdapter.toJson(writer, value.queryFilters)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("columns")
        nullableListOfStringAdapter.toJson(writer, value.columns)
        writer.name("groupBy")
        nullableCustomViewSortAdapter.toJson(writer, value.groupBy)
        writer.name("activeSort")
        nullableCustomViewSortAdapter.toJson(writer, value.activeSort)
        writer.name("updatedAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("queues")
        nullableListOfStringAdapter.toJson(writer, value.queues)
        writer.endObject()
    }
}
