/*
 * Writes an integer comparison expression (IntComparisonExp) as JSON object content, emitting only
 * the Present operators as underscore-prefixed keys in alphabetical order. Single operands use the
 * built-in nullable int adapter and the set operators _in and _nin use an int list, so no custom
 * scalar lookup is involved. As with the other adapters here, the caller wraps the output in obj()
 * to produce the braces.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntComparisonExp

/**
 * Stateless singleton adapter, so it can be shared across calls.
 */
object IntComparisonExpressionAdapter : Adapter<IntComparisonExp> {
  /**
   * Always throws, because the expression is only ever serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntComparisonExp =
      throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters, "customScalarAdapters",
          "Input type used in output position")

  /**
   * e.g. gt = Present(5) and lte = Present(10) with the rest Absent yields "_gt":5,"_lte":10
   * inside the caller's object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntComparisonExp
  ) {
    // NullableIntAdapter lets Present(null) be written as "_eq":null.
    if (value.eq is Optional.Present) {
      writer.name("_eq")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.eq)
    }
    if (value.gt is Optional.Present) {
      writer.name("_gt")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.gt)
    }
    if (value.gte is Optional.Present) {
      writer.name("_gte")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.gte)
    }
    // IntAdapter is non-nullable, so elements must be non-null ints while the list itself may be
    // null; Present(listOf(1, 2)) writes "_in":[1,2].
    if (value.in_ is Optional.Present) {
      writer.name("_in")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.in_)
    }
    // The only operand here that is not an int, and it takes a nullable boolean.
    if (value.isNull is Optional.Present) {
      writer.name("_is_null")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isNull)
    }
    if (value.lt is Optional.Present) {
      writer.name("_lt")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.lt)
    }
    if (value.lte is Optional.Present) {
      writer.name("_lte")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.lte)
    }
    if (value.neq is Optional.Present) {
      writer.name("_neq")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.neq)
    }
    // Same shape as _in; an empty list is written as [].
    if (value.nin is Optional.Present) {
      writer.name("_nin")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.nin)
    }
  }
}
