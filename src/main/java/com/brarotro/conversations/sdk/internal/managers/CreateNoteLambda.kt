/*
 * Creates a note through the messages service. When the returned content parses as
 * NoteAttachmentsContent JSON, the response's content is replaced with that object's text and its
 * attachments are filled in.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.models.messages.NoteAttachmentsContent
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData

internal class CreateNoteLambda(private val manager: MessagesManagerImpl,
        private val conversationId: String, private val noteData: NoteData) {
    suspend operator fun invoke(): Note {
        var response = manager.communicator.messagesService.createNote(conversationId, noteData)
        response.content?.let {
            // Content that isn't valid JSON for NoteAttachmentsContent, or that parses to null,
            // leaves the response unchanged, because runCatching turns parse and cast errors into
            // null.
            runCatching {
                (manager.messagesConverter as MessageConverter).moshi.adapter(NoteAttachmentsContent::class.java)
                    .fromJson(it)
            }.getOrNull()
        }?.also { noteAttachmentsContent ->
            response = response.copy(
                content = noteAttachmentsContent.text,
                attachments = noteAttachmentsContent.attachments
            )
        }
        return response
    }
}
