/*
 * Rebuilds the items from all tags, filters them by the query, then re-marks them against the
 * current selection.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

private suspend fun FilterTagsByQuery(
    state: MacroTagsViewState,
    viewModel: MacroTagsViewModel,
    query: String?
): MacroTagsViewState {
    val items = viewModel.allTags
        .let { viewModel.filterByQuery(it, query) }
        .let { with(viewModel) { it.markSelectedItems() } }
    // The query is stored along with the items, even when it is null.
    return state.copy(adapterItems = items, searchQuery = query)
}
