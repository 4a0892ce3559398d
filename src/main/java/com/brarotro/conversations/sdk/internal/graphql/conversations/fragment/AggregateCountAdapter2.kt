/*
 * Reads and writes an AggregateCount as a JSON object with one key, count; CommentsCountAdapter2
 * nests it to handle the aggregate of a comments count.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AggregateCountAdapter2:
    Adapter<AggregateCount> {
    val selectionNames: List<String> = listOf(
        "count"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregateCount {
        var countVar: Int? = null

        // selectName gives the index of the next key in selectionNames, here only 0 for count; any
        // other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> countVar = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The count key is required: if no count was read, countVar is still null and the !!
        // throws.
        return AggregateCount(countVar!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregateCount) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}
