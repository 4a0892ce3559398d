/*
 * A flow body that uploads one attachment through the SDK's message manager on the view model's
 * configured channel. It emits the upload result, which may be null, as its single value.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the attachment on the configured channel and emits the upload result.
 */
internal class UploadAttachmentFlow(
    private val viewModel: ChatInputViewModel,
    private val attachment: Input.Attachment
) : suspend (FlowCollector<FileUpload?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<FileUpload?>) {
        // The third argument is true only when the configured channel is the same instance as
        // MessageChannel.LINE, since === compares references.
        flowCollector.emit(
            viewModel.sdk.messages().uploadAttachment(
                attachment.attachment,
                viewModel.config.channel,
                viewModel.config.channel === MessageChannel.LINE
            )
        )
    }
}
