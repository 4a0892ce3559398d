/*
 * Reads and writes the same Aggregate shape as AggregateCountAdapter, a single required integer
 * "count", with the same parsing and output.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationCountAdapter : Adapter<Aggregate> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "count"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Aggregate {
    var _count: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "count" makes _count!! throw, so parsing fails instead of returning an aggregate
    // without a count.
    return Aggregate(_count!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Aggregate) {
    writer.name("count")
    // The output holds exactly one field, "count", written with the plain integer adapter.
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
