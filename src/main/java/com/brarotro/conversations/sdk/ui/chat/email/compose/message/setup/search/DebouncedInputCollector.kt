/*
 * Watches a Compose text state as a flow and hands settled values to the callback through
 * ChipsInputCollector; run suspends until its coroutine is cancelled.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DebouncedInputCollector(
    private val text: MutableState<String>,
    private val callback: State<(String) -> Unit>,
) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        // Equal values in a row are dropped, and a value goes on only after 300 ms without change.
        // collectLatest cancels a callback still running when a newer value arrives.
        snapshotFlow { text.readText() }
            .distinctUntilChanged()
            .debounce(300L)
            .collectLatest { ChipsInputCollector(callback).collect(it) }
    }

    companion object {
        private fun MutableState<String>.readText(): String = value
    }
}
