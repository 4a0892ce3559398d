/*
 * A per-note action that hands each note it is given to the view model as a Note send success
 * event.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent

/**
 * Emits a success event for a created note.
 */
internal class NoteSentHandler(
    private val viewModel: ChatInputViewModel
) : suspend (Note) -> Unit {
    override suspend fun invoke(note: Note) {
        viewModel.emitEvent(ChatInputEvent.SendSuccess.Note(note))
    }
}
