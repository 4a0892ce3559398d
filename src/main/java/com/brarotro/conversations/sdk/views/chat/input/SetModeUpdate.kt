/*
 * State reducer that returns a copy of the view state with the given mode, keeping every other
 * field.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal class SetModeUpdate(
    private val mode: ChatInputMode
) : (ChatInputViewState) -> ChatInputViewState {

    override fun invoke(state: ChatInputViewState): ChatInputViewState =
        state.copy(mode = mode)
}
