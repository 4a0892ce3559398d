/*
 * Maps one note object to Note2. __typename is read here, and every other field goes through
 * NoteFragmentAdapter. Because the fragment re-reads the object after a rewind, callers wrap this
 * adapter with obj(true), as NotesContainerAdapter does.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.Note2
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragmentAdapter

object ConversationRefAdapter : Adapter<Note2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Note2 {
        var __typename: String? = null
        // selectName skips any key other than __typename. The loop ends when it returns -1 at the
        // end of the object.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()

        val noteFragment = NoteFragmentAdapter.readNoteFragment(reader, customScalarAdapters)

        // An absent __typename makes the !! throw NullPointerException.
        return Note2(__typename!!, noteFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Note2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NoteFragmentAdapter.writeNoteFragment(writer, customScalarAdapters, value.noteFragment)
    }
}
