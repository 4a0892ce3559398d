/*
 * Reads and writes a CommentsCount whose only field, "aggregate", is a nested count object that
 * may be null. The nested object itself is handled by AggregateCountAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentsCountAdapter : Adapter<CommentsCount> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "aggregate"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsCount {
    var _aggregate: Aggregate? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested JSON object and nullable() turns a JSON null into null. So
        // _aggregate stays null both when the key is missing and when its value is null.
        0 -> _aggregate =
            AggregateCountAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return CommentsCount(
      aggregate = _aggregate
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CommentsCount) {
    writer.name("aggregate")
    // A null aggregate is written as an explicit JSON null rather than being left out.
    AggregateCountAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.aggregate)
  }
}
