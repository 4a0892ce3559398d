/*
 * Parses an attachment object in two passes. The first pass picks out "__typename"; the reader is
 * then rewound and the whole object goes to AttachmentFragmentAdapter, and both results are paired
 * in Attachment2. Writing emits __typename and then whatever the fragment adapter writes into the
 * same object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentAdapter : Adapter<Attachment2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Attachment2 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields live in the same object, so read it again from the start.
    reader.rewind()
    // rewind needs a reader that can return to the start of the object, which is why
    // SocialPostFragmentAdapter wraps this adapter with obj(true).
    val attachmentFragment = AttachmentFragmentAdapter.fromJson(reader, customScalarAdapters)
    // An object without "__typename" makes _typename!! throw, even if the fragment fields parsed.
    return Attachment2(
      __typename = _typename!!,
      attachmentFragment = attachmentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Attachment2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields go into the same JSON object as __typename, not under a nested key.
    AttachmentFragmentAdapter.toJson(writer, customScalarAdapters, value.attachmentFragment)
  }
}
