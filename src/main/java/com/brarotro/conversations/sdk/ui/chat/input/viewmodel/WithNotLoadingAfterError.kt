package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the loading state once an attachment upload has finished.
 */
internal class WithNotLoadingAfterError(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, error: Throwable?) {
        // The error is ignored, so the input is re-enabled and loading cleared whether the upload
        // succeeded or failed.
        viewModel.updateState { copy(isEnabled = true, isLoading = false) }
    }
}
