/*
 * Wraps each tag in an adapter item, marked selected when the view model's selectedTags contains
 * it.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import com.brarotro.conversations.sdk.models.macro.MacroTag

private suspend fun CreateTagItems(tags: List<MacroTag>, viewModel: MacroTagsViewModel) =
    tags.map { MacroTagsAdapter.Item(it, viewModel.selectedTags.contains(it)) }
