package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches the input into the loading state when sending a message starts.
 */
internal class WithLoadingState(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>) {
        // Keeps the input disabled while loading, until the completion handler clears both flags
        // again.
        viewModel.updateState { copy(isEnabled = false, isLoading = true) }
    }
}
