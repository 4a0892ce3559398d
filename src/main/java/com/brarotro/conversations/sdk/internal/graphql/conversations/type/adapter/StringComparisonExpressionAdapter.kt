/*
 * Writes a string comparison expression (StringComparisonExp) as JSON object content, emitting
 * only Present operators, 19 possible keys, in alphabetical order of their underscore-prefixed
 * names. Single operands go through the built-in nullable string adapter, the _in and _nin sets
 * through a string list, and _is_null through a nullable boolean. The adapter only serializes the
 * patterns; any matching happens wherever the request is evaluated. The channel filter's id, name
 * and working_hours_id keys refer to this adapter, and the braces come from the caller.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringComparisonExp

/**
 * Singleton with no fields, so repeated and nested use shares one instance.
 */
object StringComparisonExpressionAdapter : Adapter<StringComparisonExp> {
  /**
   * Always throws, because this type only appears in request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringComparisonExp =
      throw AdapterUtils.illegalState(reader, "reader", customScalarAdapters, "customScalarAdapters",
          "Input type used in output position")

  /**
   * Only fields set to Optional.Present are written; e.g. ilike = Present("%abc%") alone gives
   * "_ilike":"%abc%", and a value with every field Absent writes no keys.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringComparisonExp
  ) {
    // Present(null) writes "_eq":null through NullableStringAdapter.
    if (value.eq is Optional.Present) {
      writer.name("_eq")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eq)
    }
    if (value.gt is Optional.Present) {
      writer.name("_gt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gt)
    }
    if (value.gte is Optional.Present) {
      writer.name("_gte")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gte)
    }
    // Pattern operands are sent as plain strings without escaping or validation here, so wildcard
    // or regex syntax passes through unchanged.
    if (value.ilike is Optional.Present) {
      writer.name("_ilike")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ilike)
    }
    // StringAdapter is non-nullable, so each element must be a non-null string while the list may
    // be null; Present(listOf("a", "b")) writes "_in":["a","b"].
    if (value.in_ is Optional.Present) {
      writer.name("_in")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.in_)
    }
    if (value.iregex is Optional.Present) {
      writer.name("_iregex")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.iregex)
    }
    // The one boolean operand, which keeps its alphabetical slot between _iregex and _like.
    if (value.isNull is Optional.Present) {
      writer.name("_is_null")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isNull)
    }
    if (value.like is Optional.Present) {
      writer.name("_like")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.like)
    }
    if (value.lt is Optional.Present) {
      writer.name("_lt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lt)
    }
    if (value.lte is Optional.Present) {
      writer.name("_lte")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lte)
    }
    if (value.neq is Optional.Present) {
      writer.name("_neq")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.neq)
    }
    // The n-prefixed keys from here to _nsimilar are written exactly like their positive
    // counterparts and differ only in the key name.
    if (value.nilike is Optional.Present) {
      writer.name("_nilike")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nilike)
    }
    // Same list handling as _in; Present(emptyList()) writes "_nin":[].
    if (value.nin is Optional.Present) {
      writer.name("_nin")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.nin)
    }
    if (value.niregex is Optional.Present) {
      writer.name("_niregex")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.niregex)
    }
    if (value.nlike is Optional.Present) {
      writer.name("_nlike")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nlike)
    }
    if (value.nregex is Optional.Present) {
      writer.name("_nregex")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nregex)
    }
    if (value.nsimilar is Optional.Present) {
      writer.name("_nsimilar")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nsimilar)
    }
    // The last two keys, _regex and _similar, come after the n-prefixed group because of the
    // alphabetical ordering.
    if (value.regex is Optional.Present) {
      writer.name("_regex")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.regex)
    }
    if (value.similar is Optional.Present) {
      writer.name("_similar")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.similar)
    }
  }
}
