/*
 * Passes a changed set of macro tags straight to the view model's onTagsChanged handler.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.MacroTag

internal class TagsChangedHandler(
    private val viewModel: MacrosViewModel
){
    suspend operator fun invoke(tags: Set<MacroTag>) = viewModel.onTagsChanged(tags)
}
