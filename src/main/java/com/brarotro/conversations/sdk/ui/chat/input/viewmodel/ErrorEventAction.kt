/*
 * Turns an error into the public error event for its input and emits it through the view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.input.internal.toPublicErrorEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventAction(
    private val viewModel: ChatInputViewModel,
    private val input: Input
) {
    /**
     * The event comes from toPublicErrorEvent on this action's input, so its kind depends on which
     * input failed.
     */
    operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.emitEvent(input.toPublicErrorEvent(error))
    }
}
