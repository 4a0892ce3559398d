/*
 * Writes a UUID comparison expression (UuidComparisonExp) as JSON object content, emitting an
 * underscore-prefixed operator key for each Present field in alphabetical order. Scalar operands
 * are not written directly: each is passed to the adapter that the CustomScalarAdapters argument
 * returns for UuidScalarType.type. So the UUID's wire form depends on what the caller registered
 * for that scalar. The _is_null flag is the only operand written with a built-in adapter, and the
 * caller supplies the enclosing braces.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType

/**
 * Used for UUID-typed filter fields; it mirrors DateTimeComparisonExpressionAdapter, differing
 * only in the scalar type it looks up.
 */
object ComparableExpressionAdapter : Adapter<UuidComparisonExp> {
  /**
   * Always throws, since the expression is only sent in requests and never read from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UuidComparisonExp = throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters,
          "customScalarAdapters", "Input type used in output position")

  /**
   * The adapter is looked up again for each operator key, so a single call may perform up to eight
   * lookups against customScalarAdapters.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UuidComparisonExp
  ) {
    // Present(null) writes "_eq":null because of nullable(); Absent omits the key.
    if (value.eq is Optional.Present) {
      writer.name("_eq")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.eq)
    }
    if (value.gt is Optional.Present) {
      writer.name("_gt")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.gt)
    }
    if (value.gte is Optional.Present) {
      writer.name("_gte")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.gte)
    }
    // The list itself may be null, but its elements go to the scalar adapter with no nullable
    // wrapper, so each element is handled as a non-null UUID value.
    if (value.in_ is Optional.Present) {
      writer.name("_in")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).list().nullable().present().toJson(writer, customScalarAdapters, value.in_)
    }
    // Uses the plain boolean adapter instead of the UUID scalar adapter, so isNull = Present(true)
    // writes "_is_null":true.
    if (value.isNull is Optional.Present) {
      writer.name("_is_null")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isNull)
    }
    if (value.lt is Optional.Present) {
      writer.name("_lt")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.lt)
    }
    if (value.lte is Optional.Present) {
      writer.name("_lte")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.lte)
    }
    if (value.neq is Optional.Present) {
      writer.name("_neq")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).nullable().present().toJson(writer, customScalarAdapters, value.neq)
    }
    // Same list shape as _in, written last to keep the alphabetical key order.
    if (value.nin is Optional.Present) {
      writer.name("_nin")
      customScalarAdapters.responseAdapterFor<Any>(UuidScalarType.type).list().nullable().present().toJson(writer, customScalarAdapters, value.nin)
    }
  }
}
