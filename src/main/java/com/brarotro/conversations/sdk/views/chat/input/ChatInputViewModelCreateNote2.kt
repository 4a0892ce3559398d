/*
 * Wraps a created note in a note send-success event and emits it.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.messages.Note

internal suspend fun ChatInputViewModel.emitNoteSent(note: Note) {
    emitEvent(ChatInputEvent.SendSuccess.Note(note))
}
