/*
 * A suspend function object with the (collector, error) shape of a flow catch handler. It turns an
 * attachment upload failure into that attachment's public error event on the view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.input.internal.toPublicErrorEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a failed attachment upload as a public error event.
 */
internal class AttachmentErrorHandler(
    private val viewModel: ChatInputViewModel,
    private val attachment: Input.Attachment
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, error: Throwable) {
        // The collector is never used, so the failed flow emits nothing more.
        viewModel.emitEvent(attachment.toPublicErrorEvent(error))
    }
}
