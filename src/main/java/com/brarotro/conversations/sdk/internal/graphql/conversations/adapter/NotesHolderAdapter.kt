/*
 * Maps one conversation object from the subscription data, holding only a "notes" array, to
 * ConversationNotes. Each element is handled by ThreadAdapter, and ConversationsHolderAdapter
 * applies this adapter to each array element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationNotes
import com.brarotro.conversations.sdk.internal.graphql.conversations.NoteWrapper

object NotesHolderAdapter : Adapter<ConversationNotes> {
    val RESPONSE_NAMES = listOf("notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationNotes {
        var notes: List<NoteWrapper>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each note before ThreadAdapter reads it, so it can be rewound.
                // Any other keys on the conversation are skipped by selectName.
                0 -> notes = ThreadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Missing "notes" makes !! throw NullPointerException.
        return ConversationNotes(notes = notes!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationNotes) {
        writer.name("notes")
        ThreadAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.notes)
    }
}
