/*
 * Maps NoteWrapper to and from JSON in the same two-step way as the other fragment wrappers here.
 * It collects __typename, rewinds to the object's start and reads the note fragment with
 * NoteFragmentAdapter.readNoteFragment. The rewind means the reader must be able to go back, so
 * this adapter has to be used behind obj(true). toJson writes __typename and then calls
 * writeNoteFragment on the same writer.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.NoteWrapper
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragmentAdapter

object ThreadAdapter: Adapter<NoteWrapper> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NoteWrapper {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Needed so readNoteFragment starts at the beginning of the object rather than where the
        // name loop stopped.
        reader.rewind()
        val noteFragment = com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragmentAdapter.readNoteFragment(reader, customScalarAdapters)
        return NoteWrapper(
            __typename = typename!!,
            noteFragment = noteFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NoteWrapper
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NoteFragmentAdapter.writeNoteFragment(writer, customScalarAdapters, value.noteFragment)
    }
}
