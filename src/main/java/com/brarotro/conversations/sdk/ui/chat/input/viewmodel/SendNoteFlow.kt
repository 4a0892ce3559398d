package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the note's attachment, if any, then creates the note and emits it.
 */
internal class SendNoteFlow(
    private val note: Input.Note,
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<Note>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Note>) {
        // Without an attachment, this text-only data is what gets sent.
        var noteData = NoteData(note.message, viewModel.config.agent.id)
        // The upload finishes before createNote runs. If it throws, no note is created.
        val upload = note.attachment?.let { viewModel.sdk.messages().uploadAttachment(it, viewModel.config.channel) }
        if (upload != null) {
            // Rebuilt only when an upload result exists. A null upload id is replaced with an
            // empty string.
            noteData = NoteData(viewModel.config.agent.id, note.message, upload.id ?: "")
        }
        // A note the manager could not create (null) is not emitted.
        viewModel.sdk.messages().createNote(viewModel.config.conversationId, noteData)?.let {
            flowCollector.emit(it)
        }
    }
}
