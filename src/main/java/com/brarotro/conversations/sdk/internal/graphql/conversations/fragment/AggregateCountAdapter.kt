/*
 * Converts the Aggregate object between JSON and Kotlin by reading only its "count" key and
 * writing that key back as the single entry.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AggregateCountAdapter : Adapter<Aggregate> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "count"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Aggregate {
    var _count: Int? = null
    // The loop keeps reading keys until selectName reports no further match for "count"; index 0
    // is the only listed name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object had no "count" entry, _count!! throws, so the parse fails instead of producing
    // an aggregate without a count.
    return Aggregate(
      _count!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Aggregate) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
