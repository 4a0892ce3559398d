/*
 * Collects text changes in a suspending call that should be launched from a coroutine; it keeps
 * collecting until that coroutine is cancelled.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Frees the focus, then collects text changes debounced by 300 ms. The current text is
 * skipped when it is already non-empty.
 */
internal class FocusDebounceCollector(
    private val focusRequester: FocusRequester,
    private val textState: MutableState<String>,
    private val callbackState: State<(String) -> Unit>,
) {

    @OptIn(FlowPreview::class)
    suspend fun collect() {
        // Runs once, before the flow starts, so focus is freed only at the start of each collect
        // call.
        focusRequester.freeFocus()

        // The drop count is fixed when collection starts: with text "abc", the first emission
        // "abc" is skipped and a later "abcd" passes after 300 ms without change; with "", the
        // initial "" passes. collectLatest cancels a running emit when a newer value arrives.
        snapshotFlow { textState.value }
            .drop(if (textState.value.isNotEmpty()) 1 else 0)
            .distinctUntilChanged()
            .debounce(
                timeoutMillis = 300,
            )
            .collectLatest(
                DestinationTextFieldValueCollector(
                    callbackState = callbackState,
                )::emit
            )
    }
}
