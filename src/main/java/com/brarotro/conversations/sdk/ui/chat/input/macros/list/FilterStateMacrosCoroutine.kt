/*
 * Builds the ready state from a fresh list: it clears loading and error, refilters with the stored
 * query and tags, and records the unfiltered count.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro

internal suspend fun MacrosViewModel.filterStateMacros(
    state: MacrosViewState,
    macros: List<Macro>,
) = state.copy(
    isListLoading = false,
    error = null,
    macros = filterByQueryAndTags(
        macros = macros,
        query = state.searchQuery,
        searchTags = state.tags,
    ),
    allMacrosSize = macros.size,
)
