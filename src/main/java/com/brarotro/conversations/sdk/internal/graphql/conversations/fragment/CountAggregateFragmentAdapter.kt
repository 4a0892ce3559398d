/*
 * Maps the JSON object that holds commentsCount to a CountAggregateFragment and back. The sealed
 * class itself is never instantiated; callers use the companion's read and write functions, which
 * pass the nested value to CommentsCountAdapter2.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Converts the comments-count fragment to and from JSON; as for SocialCommentFragmentAdapter the
 * work happens in the companion functions.
 */
public sealed class CountAggregateFragmentAdapter : Adapter<CountAggregateFragment> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("commentsCount")

    /**
     * The required commentsCount is checked after the loop, so a missing field throws.
     */
    public fun readCountAggregateFragment(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CountAggregateFragment {
      var commentsCount_0: CommentsCount2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the inner object's begin and end tokens are
          // consumed around its fields. A second commentsCount overwrites the first.
          0 -> commentsCount_0 = CommentsCountAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CountAggregateFragment(
        commentsCount = commentsCount_0!!
      )
    }

    public fun writeCountAggregateFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CountAggregateFragment,
    ) {
      // As on the read side, only this one field is written, so the enclosing object must already
      // be open.
      writer.name("commentsCount")
      CommentsCountAdapter2.obj().toJson(writer, customScalarAdapters, value.commentsCount)
    }
  }
}
