/*
 * Writes a timestamp comparison expression (TimestampComparisonExp) as the body of a JSON object,
 * with one underscore-prefixed key for each Present operator in alphabetical order. Each timestamp
 * operand goes through the adapter that customScalarAdapters returns for TimestampScalarType.type,
 * so the value's JSON form (string, number or other) is whatever the registered adapter produces.
 * The created_at, deleted_at and updated_at keys of the channel filter reach this adapter through
 * obj(), which supplies the surrounding braces.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

/**
 * Holds no state, so a single instance is reused for every timestamp field in every filter.
 */
object DateTimeComparisonExpressionAdapter : Adapter<TimestampComparisonExp> {
  /**
   * Always throws, because this comparison type appears only in request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TimestampComparisonExp = throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters,
          "customScalarAdapters", "Input type used in output position")

  /**
   * Each block checks Optional.Present first; e.g. gte = Present(t) with everything else Absent
   * writes only "_gte" followed by t serialized by the timestamp scalar adapter.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimestampComparisonExp
  ) {
    // nullable() lets Present(null) be sent as an explicit JSON null, which is distinct from
    // leaving the key out.
    if (value.eq is Optional.Present) {
      writer.name("_eq")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.eq)
    }
    if (value.gt is Optional.Present) {
      writer.name("_gt")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.gt)
    }
    if (value.gte is Optional.Present) {
      writer.name("_gte")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.gte)
    }
    // An array whose elements use the timestamp scalar adapter directly; only the list reference
    // as a whole may be null.
    if (value.in_ is Optional.Present) {
      writer.name("_in")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).list().nullable().present().toJson(writer, customScalarAdapters, value.in_)
    }
    // Written with the built-in nullable boolean adapter, independent of the timestamp scalar.
    if (value.isNull is Optional.Present) {
      writer.name("_is_null")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isNull)
    }
    if (value.lt is Optional.Present) {
      writer.name("_lt")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.lt)
    }
    if (value.lte is Optional.Present) {
      writer.name("_lte")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.lte)
    }
    if (value.neq is Optional.Present) {
      writer.name("_neq")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.neq)
    }
    // Final operator key; _nin takes the same list shape as _in.
    if (value.nin is Optional.Present) {
      writer.name("_nin")
      customScalarAdapters.responseAdapterFor<Any>(TimestampScalarType.type).list().nullable().present().toJson(writer, customScalarAdapters, value.nin)
    }
  }
}
