/*
 * Stateless reducer, shared as a single object, that sets the mode to Note with true and copies
 * the rest.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal object ShowOnlyNoteInputUpdate : (ChatInputViewState) -> ChatInputViewState {

    override fun invoke(state: ChatInputViewState): ChatInputViewState =
        state.copy(mode = ChatInputMode.Note(true))
}
