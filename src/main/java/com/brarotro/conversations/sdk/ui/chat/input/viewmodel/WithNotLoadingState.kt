package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the loading state once sending a message has finished.
 */
internal class WithNotLoadingState(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, error: Throwable?) {
        // Runs whether or not an error occurred. The error is ignored, so the input is re-enabled
        // on success and failure alike.
        viewModel.updateState { copy(isEnabled = true, isLoading = false) }
    }
}
