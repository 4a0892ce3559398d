/*
 * Toggles a tag in the view model's selection, then updates the shown items so their flags match
 * the new selection.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import com.brarotro.conversations.sdk.models.macro.MacroTag

private suspend fun ToggleTagSelection(viewModel: MacroTagsViewModel, tag: MacroTag) {
    // The contains check removes a present tag and adds an absent one, so a tag is never added
    // twice.
    viewModel.selectedTags = if (viewModel.selectedTags.contains(tag)) {
        viewModel.selectedTags - tag
    } else {
        viewModel.selectedTags + tag
    }
    // Re-mark the currently shown items against the new selection
    viewModel.updateState {
        copy(adapterItems = adapterItems?.let {
            with(viewModel) { it.markSelectedItems() }
        })
    }
}
