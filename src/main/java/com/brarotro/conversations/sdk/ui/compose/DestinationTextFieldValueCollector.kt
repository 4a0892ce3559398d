/*
 * Forwards each emitted string to whatever callback the State holds at that moment, so a newer
 * lambda is used without recollecting the flow.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class DestinationTextFieldValueCollector(
    private val callbackState: State<(String) -> Unit>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callbackState.value.invoke(value)
    }
}
