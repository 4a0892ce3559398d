/*
 * Asks the email manager to delete one uploaded attachment by file id, wrapped in a one-element
 * array; the outcome is only logged, and failures never reach the caller.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import timber.log.Timber

class DeleteAttachmentCoroutine(
    private val model: EmailMessageSharedViewModel,
    private val attachmentId: String
) {

    suspend operator fun invoke() {
        val deleteResult = runCatching {
            model.emailManager.deleteAttachment(arrayOf(attachmentId))
        }
        if (deleteResult.isFailure)
            Timber.log(6, "Failed to delete attachment with file id $attachmentId")

        if (deleteResult.isSuccess)
            Timber.log(6, "Attachment($attachmentId) deleted from server.")
    }
}
