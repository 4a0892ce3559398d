/*
 * Apollo adapter over Any for an input type, in which fromJson refuses every read by throwing
 * IllegalStateException.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
public object InputTypeAdapterC : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // Values of this input type are never written; every call fails.
    NullCheckAdapter.checkNull(value)
    // Executes only after NullCheckAdapter.checkNull returns, and no name or value is written to
    // the writer by this method.
    throw NullPointerException()
  }
}
