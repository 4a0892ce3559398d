package com.brarotro.conversations.sdk.views.chat.input

/**
 * Captures emitted input view state and sets it in the view model.
 */
internal class CheckRestrictionsCollector(private val viewModel: ChatInputViewModel) {
    suspend operator fun invoke(state: ChatInputViewState) {
        // emit suspends until the state flow accepts the value, then replaces the current state.
        viewModel.mutableState.emit(state)
    }
}
