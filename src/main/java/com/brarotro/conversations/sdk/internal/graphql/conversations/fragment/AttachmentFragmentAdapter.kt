/*
 * Converts AttachmentFragment to and from Apollo's streaming JSON: fromJson fills one nullable
 * local per name in RESPONSE_NAMES and then builds the fragment, while toJson writes the same five
 * names in a fixed order. The id, postId and commentId values pass through the adapter that
 * customScalarAdapters supplies for UuidScalarType, while src and type use the plain string
 * adapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object AttachmentFragmentAdapter : Adapter<AttachmentFragment> {
  /**
   * selectName returns a position in this list, and the when branches in fromJson are keyed by
   * those positions, so reordering names without renumbering the branches mixes up fields.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "src", "type", "postId", "commentId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AttachmentFragment {
    var id: String? = null
    var src: String? = null
    var type: String? = null
    var postId: String? = null
    var commentId: String? = null
    // Fields may arrive in any order, and a repeated name overwrites the earlier value; any result
    // outside 0..4 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type).fromJson(reader, customScalarAdapters)
        1 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> postId = com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.AdapterValueReader.readNullable(customScalarAdapters, com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type, reader, customScalarAdapters) as String?
        4 -> commentId = com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.AdapterValueReader.readNullable(customScalarAdapters, com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type, reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Required fields are forced with !!, so a response lacking id, src or type throws a
    // NullPointerException here; for example {"id":"u1","src":"a","type":"image"} yields postId
    // and commentId null.
    return AttachmentFragment(
      id = id!!,
      src = src!!,
      type = type!!,
      postId = postId,
      commentId = commentId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachmentFragment,
  ) {
    // Only name/value pairs are written, never beginObject or endObject, so the caller must
    // already have opened the enclosing object.
    writer.name("id")
    customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type).toJson(writer, customScalarAdapters, value.id)
    writer.name("src")
    StringAdapter.toJson(writer, customScalarAdapters, value.src)

    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("postId")
    // nullable() wraps the scalar adapter, so a null postId is written as JSON null instead of
    // being handed to the scalar adapter.
    customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type).nullable().toJson(writer, customScalarAdapters, value.postId)
    writer.name("commentId")
    customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType.type).nullable().toJson(writer, customScalarAdapters, value.commentId)

  }
}
