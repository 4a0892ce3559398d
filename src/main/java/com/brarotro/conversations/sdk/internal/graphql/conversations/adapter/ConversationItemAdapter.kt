/*
 * Turns one conversation JSON object into ConversationView and back, joining its __typename with
 * the fields handled by ConversationFragmentAdapter2. Reading takes two passes over the same
 * object: a scan for __typename, then a rewind and a full read by the fragment adapter.
 * ConversationsResultAdapter wraps this adapter with obj(true), so the object is buffered and the
 * rewind can reach its start.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationView
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragmentAdapter2

public object ConversationItemAdapter : Adapter<ConversationView> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationView {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // Order matters: called before the rewind, the fragment adapter would start after the fields
    // the name scan already consumed.
    val conversationViewFragment = ConversationFragmentAdapter2
        .fromJson(reader, customScalarAdapters)
    // typename!! throws a NullPointerException when the scan never matched index 0.
    return ConversationView(
      __typename = typename!!,
      conversationViewFragment = conversationViewFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationView
  ) {
    // __typename is written first and the fragment's fields follow in the same object, in the
    // order fromJson reads them.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ConversationFragmentAdapter2.toJson(writer, customScalarAdapters,
        value.conversationViewFragment)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
