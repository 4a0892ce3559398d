/*
 * Reads and writes SubscriptionConversation, the type ConversationFieldAdapter uses for its
 * conversation field. fromJson records __typename, rewinds the buffered object, and lets
 * ConversationFragmentAdapter read it again from the start; the result joins both values. toJson
 * writes __typename and then delegates, leaving the enclosing braces to the obj wrapper supplied
 * by the caller.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.SubscriptionConversation
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragmentAdapter

public object ConversationNodeAdapter : Adapter<SubscriptionConversation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionConversation {
    var typename: String? = null
    while (true) {
      // Each pass that returns 0 overwrites typename, so the last __typename read wins; any other
      // value breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // Must run after the rewind; otherwise the fragment adapter would begin wherever the name scan
    // stopped.
    val conversationFragment = ConversationFragmentAdapter
        .fromJson(reader, customScalarAdapters)
    // typename!! throws a NullPointerException when no __typename was found.
    return SubscriptionConversation(
      __typename = typename!!,
      conversationFragment = conversationFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionConversation
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ConversationFragmentAdapter.toJson(writer, customScalarAdapters,
        value.conversationFragment)
  }

  /**
   * Position 0 of this list is the index that the when branch in fromJson handles.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
