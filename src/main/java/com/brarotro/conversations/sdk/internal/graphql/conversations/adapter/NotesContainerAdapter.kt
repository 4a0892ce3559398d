/*
 * Maps one conversation object, holding only a "notes" array, to Conversation2, with each note
 * read by ConversationRefAdapter. ConversationsContainerAdapter uses it as the element adapter for
 * its array.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.Conversation2
import com.brarotro.conversations.sdk.internal.graphql.conversations.Note2

object NotesContainerAdapter : Adapter<Conversation2> {
    val RESPONSE_NAMES = listOf("notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Conversation2 {
        var notes: List<Note2>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is required here. ConversationRefAdapter rewinds to re-read each note
                // for its fragment, and only a buffered reader allows that.
                0 -> notes = ConversationRefAdapter.obj(true).list().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // A conversation without "notes" makes !! throw NullPointerException.
        return Conversation2(notes = notes!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Conversation2) {
        writer.name("notes")
        ConversationRefAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.notes)
    }
}
