/*
 * Parses and writes the JSON fields of a NoteFragment. The companion functions readNoteFragment
 * and writeNoteFragment do this, and the sealed class itself declares nothing else. Reading
 * matches keys against RESPONSE_NAMES and stops when no listed name is left, and writing emits the
 * six keys in list order. Both functions act inside an object the caller has already begun.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

sealed class NoteFragmentAdapter : Adapter<NoteFragment> {
  companion object {
    /**
     * List positions are the selectName results that the when branches match, so the list and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "conversationId",
      "agentId",
      "content",
      "createdAt",
      "updatedAt"
    )

    /**
     * Every field is optional. A note JSON with only "content" yields a NoteFragment whose other
     * five fields are null, and a missing key never causes a throw here.
     */
    fun readNoteFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteFragment {
      var id: String? = null
      var conversationId: String? = null
      var agentId: String? = null
      var content: String? = null
      var createdAt: String? = null
      var updatedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> conversationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> agentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both timestamps are read through AdapterValueReader with the scalar registry and cast
          // to String?, so a non-null result that is not a String fails with ClassCastException.
          4 -> createdAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
          5 -> updatedAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
          else -> return NoteFragment(
            id = id,
            conversationId = conversationId,
            agentId = agentId,
            content = content,
            createdAt = createdAt,
            updatedAt = updatedAt
          )
        }
      }
    }

    fun writeNoteFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NoteFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("conversationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)

      writer.name("agentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentId)

      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

      writer.name("createdAt")
      // Writing looks up the timestamp adapter by TimestampScalarType.type and wraps it in
      // nullable(), so null timestamps become JSON null and are not dropped.
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
