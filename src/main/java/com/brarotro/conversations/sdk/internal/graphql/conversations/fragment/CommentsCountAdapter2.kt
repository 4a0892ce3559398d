/*
 * Converts CommentsCount2 to and from JSON by handing its single aggregate key to
 * AggregateCountAdapter2. That adapter is wrapped so it can handle both a nested object and a null
 * value.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentsCountAdapter2 : Adapter<CommentsCount2> {
    val selectionNames: List<String> = listOf(
        "aggregate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsCount2 {
        var aggregate: AggregateCount? = null

        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                // obj() lets AggregateCountAdapter2 read the nested object for aggregate.
                // nullable() turns a JSON null into a null aggregate instead of passing it on.
                0 -> aggregate = AggregateCountAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the input has no aggregate key, the result holds a null aggregate rather than
        // failing.
        return CommentsCount2(
            aggregate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsCount2) {
        writer.name("aggregate")
        // A null aggregate is written as an explicit JSON null, not left out.
        AggregateCountAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
}
