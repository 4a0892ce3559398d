/*
 * Converts one attachment JSON object to and from Attachment. Reading makes two passes over the
 * same object: the first picks out __typename, then the reader is rewound and
 * AttachmentFragmentAdapter parses the object again. Writing emits __typename first, then lets
 * that adapter append its own fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AttachmentWrapperAdapter : Adapter<Attachment> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Attachment
      {
    var typename_0: String? = null
    // Only index 0 is stored; any other selectName result ends this first pass.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val attachmentFragment = reader.run {
      // The first pass has already consumed fields, so without rewinding the fragment adapter
      // would start partway through the object.
      rewind()
      AttachmentFragmentAdapter.fromJson(this, customScalarAdapters)
    }
    // __typename is required: if the first pass never saw it, the !! throws NullPointerException.
    return Attachment(
        __typename = typename_0!!,
        attachmentFragment = attachmentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Attachment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AttachmentFragmentAdapter.RESPONSE_NAMES
    AttachmentFragmentAdapter.toJson(writer, customScalarAdapters, value.attachmentFragment)

  }
}
