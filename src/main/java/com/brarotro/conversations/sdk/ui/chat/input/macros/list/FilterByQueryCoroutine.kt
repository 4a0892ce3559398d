/*
 * Stores a new search query and rebuilds the visible list from allMacros, using the tags already
 * in the state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal suspend fun MacrosViewModel.filterByQuery(
    state: MacrosViewState,
    query: String,
): MacrosViewState {
    // Until allMacros is loaded, macros stays null but the query is still saved.
    val allMacrosLocal = allMacros ?: return state.copy(
        macros = null,
        searchQuery = query,
    )

    return state.copy(
        macros = filterByQueryAndTags(
            macros = allMacrosLocal,
            query = query,
            searchTags = state.tags,
        ),
        searchQuery = query
    )
}
