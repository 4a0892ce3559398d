/*
 * Rejects both directions: reading fails with an "input type used in output position" error, and
 * writing first passes the value to NullCheckAdapter.checkNull and then throws. Fields typed with
 * this adapter can therefore only be serialized while they stay Optional.Absent.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils

object ExcludedInputAdapter : Adapter<Any> {
  /**
   * Reading throws through AdapterUtils.illegalState, just as the comparison adapters in this
   * package do.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
      throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters, "customScalarAdapters",
          "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any
  ) {
    NullCheckAdapter.checkNull(`value`)
    // Values of this input type are never written; reaching this point always fails.
    throw NullPointerException()
  }
}
