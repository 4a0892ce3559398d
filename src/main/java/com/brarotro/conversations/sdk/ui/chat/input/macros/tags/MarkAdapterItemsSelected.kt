/*
 * Returns a state copy with its current items re-marked against the selection; null items stay
 * null.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

private suspend fun MarkAdapterItemsSelected(state: MacroTagsViewState, viewModel: MacroTagsViewModel) =
    state.copy(adapterItems = state.adapterItems?.let {
        with(viewModel) { it.markSelectedItems() }
    })
