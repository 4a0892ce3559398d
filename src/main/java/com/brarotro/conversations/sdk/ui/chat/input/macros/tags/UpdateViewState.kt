/*
 * Replaces the view model's state with the block's result, computed from the current value.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

private suspend fun UpdateViewState(
    viewModel: MacroTagsViewModel,
    block: suspend (currentState: MacroTagsViewState) -> MacroTagsViewState
) {
    viewModel._viewState.value = block(viewModel._viewState.value)
}
