/*
 * Builds a Parent by reading one JSON object three times. The first pass reads __typename, and
 * then, after a rewind, each fragment adapter reads it once. Writing puts __typename and the
 * fields of both fragments into the same enclosing object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParentAdapter : Adapter<Parent> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parent {
    var __typename: String? = null
    // This pass reads only __typename and breaks once selectName finds no further listed name, so
    // the whole object has been consumed.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each fragment reads the same object again from its start
    reader.rewind()
    val socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)
    // Without this second rewind, the count aggregate reader would start where the social comment
    // reader stopped.
    reader.rewind()
    val countAggregateFragment = CountAggregateFragmentAdapter.readCountAggregateFragment(reader, customScalarAdapters)
    // A missing __typename makes the !! throw a NullPointerException.
    return Parent(
      `__typename` = __typename!!,
      socialCommentFragment = socialCommentFragment,
      countAggregateFragment = countAggregateFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Parent
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

    SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)

    CountAggregateFragmentAdapter.writeCountAggregateFragment(writer, customScalarAdapters, value.countAggregateFragment)
  }
}
