/*
 * Creates a note through the SDK messages API and emits the returned Note into the collecting
 * flow.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Note>.createNoteResult(model: ChatInputViewModel, input: Input.Note) {
    // Uses the configured conversation id, the input text and the configured agent id.
    emit(model.sdk.messages().createNote(
        model.config.conversationId,
        NoteData(
            input.message,
            model.config.agent.id
        )
    ))
}
