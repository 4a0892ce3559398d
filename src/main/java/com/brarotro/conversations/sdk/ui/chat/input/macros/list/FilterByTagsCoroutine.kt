/*
 * Stores the chosen tags and rebuilds the visible list from allMacros, using the search query
 * already in the state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.MacroTag

internal suspend fun MacrosViewModel.filterByTags(
    state: MacrosViewState,
    tags: Set<MacroTag>,
): MacrosViewState {
    // With no loaded macros, the list is set to null and only the tags are kept.
    val allMacrosLocal = allMacros ?: return state.copy(
        macros = null,
        tags = tags,
    )

    return state.copy(
        macros = filterByQueryAndTags(
            macros = allMacrosLocal,
            query = state.searchQuery,
            searchTags = tags,
        ), tags = tags
    )
}
