/*
 * Builds DraftQueryDraft from one draft object by joining its __typename with the fields
 * EmailDraftFragmentAdapter reads, and writes it back in the same shape. Because fromJson rewinds
 * after the name scan, it needs a buffered reader, which DraftsResultAdapter provides through
 * obj(true). The same fragment adapter serves ConversationDraftAdapter, which builds DraftEntry
 * with the same steps.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQueryDraft
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragmentAdapter

public object DraftItemAdapter : Adapter<DraftQueryDraft> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftQueryDraft {
    var typename: String? = null
    while (true) {
      // With {"__typename":"A"}, the first selectName returns 0 and sets typename to "A"; the next
      // returns a value other than 0 and breaks.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val emailDraftFragment = EmailDraftFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    // typename!! throws a NullPointerException when the object has no __typename.
    return DraftQueryDraft(
      __typename = typename!!,
      emailDraftFragment = emailDraftFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DraftQueryDraft
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields are appended to the current object right after __typename, without a
    // nested object.
    EmailDraftFragmentAdapter.toJson(writer, customScalarAdapters,
        value.emailDraftFragment)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
