/*
 * Emits a note send-error event carrying the given throwable.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal suspend fun ChatInputViewModel.emitNoteError(throwable: Throwable) {
    emitEvent(ChatInputEvent.SendError.Note(throwable))
}
