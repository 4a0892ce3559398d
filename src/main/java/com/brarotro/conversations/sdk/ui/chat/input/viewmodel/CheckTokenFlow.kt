package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with [MissingTokenException] when no auth token is set, otherwise emits true.
 */
internal class CheckTokenFlow(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Boolean>) {
        // isBlank treats empty and whitespace-only tokens as missing. Throwing before emit means
        // downstream steps never see a value.
        if (viewModel.sdk.auth().token.isBlank()) {
            throw MissingTokenException()
        }
        flowCollector.emit(true)
    }
}
