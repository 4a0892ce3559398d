/*
 * Immutable picker snapshot. adapterItems stays null until the first successful load.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

internal data class MacroTagsViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val adapterItems: List<MacroTagsAdapter.Item>? = null,
    val searchQuery: String? = null,
    val allTagsSize: Int = 0,
)
