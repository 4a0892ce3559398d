/*
 * Keeps macros whose name contains the query, ignoring case, and whose tag ids include every
 * filter tag id; when both are given, both must hold.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroTag

internal suspend fun filterMacrosList(
    macros: List<Macro>,
    query: String?,
    tags: Set<MacroTag>?,
): List<Macro> {
    // An empty list, or a blank query with no tags, is returned as it is.
    if (macros.isEmpty() || (query.isNullOrBlank() && tags.isNullOrEmpty())) {
        return macros
    }

    return macros.filter { macro ->
        var match = true

        if (!query.isNullOrBlank()) {
            match = macro.name?.contains(query, ignoreCase = true) == true
        }

        if (!tags.isNullOrEmpty()) {
            if (!match) {
                return@filter false
            }

            // A macro with null tags never passes a tag filter, and filter tags without an id are
            // skipped, so filter ids {1} match macro ids {1, 2}.
            val macroTagIds = macro.tags?.mapNotNull { it.id } ?: return@filter false
            val filterTagIds = tags.mapNotNull { it.id }

            match = macroTagIds.containsAll(filterTagIds)
        }

        match
    }
}
