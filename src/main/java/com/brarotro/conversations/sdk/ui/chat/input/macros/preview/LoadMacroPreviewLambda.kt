/*
 * Loads one macro's preview into the view model's state by first setting loading, then looking up
 * the macro by id in the view model's macro cache, extending each of its actions for the channel,
 * and storing the macro with those actions while clearing loading. The companion functions are
 * pure state reducers, each handed to updateState.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class LoadMacroPreviewLambda(
    private val viewModel: MacroPreviewViewModel,
    private val macroId: String,
    private val channel: MessageChannel
) {
    suspend fun load() {
        viewModel.updateState { showLoading(this) }
        val macro = viewModel.macrosCache.macros.firstOrNull { macro ->
            macro.id == macroId
        }
        // An id missing from the cache only clears the loading flag, and the previous macro and
        // macroActions stay as they were.
        if (macro == null) {
            viewModel.updateState { hideLoading(this) }
            return
        }
        // Every action is extended concurrently; empty results are dropped.
        val actions = coroutineScope {
            // A null actions list gives an empty list, and awaitAll keeps the actions' original
            // order.
            macro.actions?.map { action ->
                async { viewModel.extend(action, channel) }
            }?.awaitAll()?.filterNotNull() ?: emptyList()
        }
        viewModel.updateState {
            withPreview(macro, actions, this)
        }
    }

    companion object {
        fun showLoading(state: MacroPreviewContract.State) = state.copy(loading = true)
        fun hideLoading(state: MacroPreviewContract.State) = state.copy(loading = false)
        fun withPreview(
            macro: Macro,
            list: List<MacroActionExtended>,
            state: MacroPreviewContract.State
        ) = state.copy(loading = false, macro = macro, macroActions = list)
    }
}
