/*
 * Uploads one file for the email composer and keeps the shared view model's attachment list in
 * step with it. A placeholder AttachmentState is appended first. The upload then runs through the
 * model's email manager. Afterwards the placeholder, matched by that same AttachmentState, is
 * replaced by either an uploaded entry or a failed one. Each step goes through model.updateState,
 * so the three private builders only map the current State to a new one.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.models.email.EmailAttachmentUpload
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract.Action.AddAttachment
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract.State

/**
 * The state argument is the placeholder, and the same instance is used both for the append and for
 * the later replaceAttachment match.
 */
class AddAttachmentCoroutine(
    private val model: EmailMessageSharedViewModel,
    private val attachment: AddAttachment,
    private val state: AttachmentState
) {

    suspend operator fun invoke() {
        runCatching {
            // Because the append happens inside runCatching, a throwing state update is handled
            // the same way as a failed upload.
            model.updateState { appendAttachmentState(state, this) }

            val fileUpload = model.emailManager.uploadAttachment(attachment.attachment)

            fileUpload
        }.onSuccess { upload ->
            model.updateState { withUploadedAttachment(model, state, upload, attachment, this) }
        }.onFailure {
            // On failure the placeholder is swapped for an entry marked as failed, with no file id
            // or url (the composer shows it with a retry), and the action flag is recomputed.
            model.updateState { withLoadingAttachment(model, state, attachment, this) }
        }
    }

    companion object {
        /**
         * Builds the state for a failed upload by replacing the original placeholder, matched by
         * the state passed in, with a failed entry.
         */
        private fun withLoadingAttachment(
            model: EmailMessageSharedViewModel,
            state: AttachmentState,
            addAttachment: AddAttachment,
            currentState: State
        ): State {
            val currentMessageData = currentState.messageData
            val newMessageData = currentMessageData.copy(
                attachments = model.replaceAttachment(
                    currentMessageData,
                    state,
                    AttachmentState(
                        addAttachment.fileName,
                        fileId = null,
                        addAttachment.size,
                        fileUrl = "",
                        addAttachment.attachment,
                        isError = true
                    )
                )
            )
            return currentState.copy(
                messageData = newMessageData,
                isActionEnabled = model.isActionEnabled(newMessageData)
            )
        }

        private fun withUploadedAttachment(
            model: EmailMessageSharedViewModel,
            state: AttachmentState,
            upload: EmailAttachmentUpload,
            addAttachment: AddAttachment,
            currentState: State
        ): State {
            val currentMessageData = currentState.messageData
            // Missing upload fields fall back to defaults: a null fileName or url becomes an empty
            // string and a null size becomes 0, while fileId and contentType pass through
            // unchanged.
            val newMessageData = currentMessageData.copy(
                attachments = model.replaceAttachment(
                    currentMessageData,
                    state,
                    AttachmentState(
                        upload.fileName ?: "",
                        fileId = upload.fileId,
                        fileSize = upload.size ?: 0,
                        fileUrl = upload.url ?: "",
                        addAttachment.attachment,
                        contentType = upload.contentType
                    )
                )
            )
            // isActionEnabled is recomputed from the new message data, replacing the false value
            // that was set while the upload ran.
            return currentState.copy(
                messageData = newMessageData,
                isActionEnabled = model.isActionEnabled(newMessageData)
            )
        }

        private fun appendAttachmentState(
            state: AttachmentState,
            currentState: State
        ): State {
            val currentMessageData = currentState.messageData
            val newMessageData = currentMessageData.copy(
                attachments = (currentMessageData.attachments ?: listOf()) + state
            )
            return currentState.copy(
                messageData = newMessageData,
                isActionEnabled = false,
            )
        }

    }
}
