/*
 * Copies each item with isSelected set from selectedTags, keeping the list's order.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

private suspend fun MarkSelectedItems(items: List<MacroTagsAdapter.Item>, viewModel: MacroTagsViewModel) =
    items.map { it.copy(isSelected = viewModel.selectedTags.contains(it.tag)) }
