/*
 * Uploads an image chosen for the email body and passes the result to the editor through view
 * model state. Before uploading, it disables the action and marks an upload in progress.
 * Afterwards, it clears that flag, recomputes whether the action is enabled, and sets
 * toAddInlineImage to the uploaded image or to null.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.ui.compose.FroalaInlineImage

internal class UploadInlineImageAction(
    private val viewModel: EmailMessageSharedViewModel,
    private val image: EmailMessageSharedContract.Action.UploadInlineImage
) {

    suspend operator fun invoke() {
        viewModel.updateState { stateWithUploadInProgress() }
        // getOrNull turns any upload exception into null, so a failed upload and a response
        // without a URL end on the same path.
        val uploadResponse = runCatching {
            viewModel.emailManager.uploadAttachment(image.image)
        }
            .getOrNull()

        val uploadInlineImage = if (uploadResponse != null) {
            val url = uploadResponse.url
            val fileId = uploadResponse.fileId
            // Both values must be non-blank: a response with a URL but an empty fileId yields
            // null.
            if (!url.isNullOrBlank() && !fileId.isNullOrBlank()) {
                FroalaInlineImage(
                    url,
                    fileId
                )
            } else {
                null
            }
        } else {
            null
        }

        viewModel.updateState { stateWithInlineImage(uploadInlineImage) }
    }

    private fun EmailMessageSharedContract.State.stateWithUploadInProgress() = copy(
        isActionEnabled = false,
        isInlineImageUploadInProgress = true,
    )

    private fun EmailMessageSharedContract.State.stateWithInlineImage(uploadInlineImage: FroalaInlineImage?) =
        copy(
            isActionEnabled = viewModel.isActionEnabled(),
            toAddInlineImage = uploadInlineImage,
            isInlineImageUploadInProgress = false
        )
}
