/*
 * Rewrites the view model's state by applying a suspending transform to its current value.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ViewStateUpdater(
    private val viewModel: MacrosViewModel,
    private val transform: suspend (MacrosContract.State) -> MacrosContract.State,
) {
    suspend fun invoke() {
        viewModel._viewState.value = transform(viewModel._viewState.value)
    }
}
