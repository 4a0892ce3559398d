/*
 * Converts one draft entry between JSON and DraftEntry, joining its __typename with the fields
 * read by EmailDraftFragmentAdapter. fromJson scans the object for __typename, then rewinds and
 * passes the whole object to the fragment adapter, so the reader must be buffered.
 * DraftsListAdapter provides that buffering through obj(true). toJson writes the same two parts in
 * the same order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftEntry
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragmentAdapter

public object ConversationDraftAdapter : Adapter<DraftEntry> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftEntry {
    var typename: String? = null
    while (true) {
      // selectName returns 0 only for "__typename", the sole entry in RESPONSE_NAMES, and any
      // other result breaks out. For {"__typename":"A"}, the first call sets typename to "A" and
      // the next call ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val emailDraftFragment = EmailDraftFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    // If the object had no __typename, typename is still null and the !! throws a
    // NullPointerException.
    return DraftEntry(
      __typename = typename!!,
      emailDraftFragment = emailDraftFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DraftEntry
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields are written without opening a new object, so they sit beside
    // __typename inside the object that the caller's obj wrapper opens.
    EmailDraftFragmentAdapter.toJson(writer, customScalarAdapters,
        value.emailDraftFragment)
  }

  /**
   * Each index here must match a branch of the when in fromJson, so a new name needs a branch with
   * the same index.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}
