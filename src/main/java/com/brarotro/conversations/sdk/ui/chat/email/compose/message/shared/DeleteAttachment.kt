/*
 * Asks the email manager to delete one attachment, identified by the file id in the given
 * attachment state, and logs whether the deletion succeeded.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import timber.log.Timber

internal class DeleteAttachment(
    private val viewModel: EmailMessageSharedViewModel,
    private val state: AttachmentState
) {

    suspend operator fun invoke() {
        // The `!!` throws inside runCatching when fileId is null, so a missing id takes the
        // failure branch instead of escaping invoke.
        val result = runCatching {
            viewModel.emailManager.deleteAttachment(arrayOf(state.fileId!!))
        }
        result.onFailure {
            Timber.log(
                6,
                "Failed to delete attachment with file id ${state.fileId}"
            )
        }

        result.onSuccess {
            Timber.log(6, "Attachment(${state.fileId}) deleted from server.")
        }
    }
}
