/*
 * Shows a danger snackbar for the two attachment size limit events. Each branch fills a localized
 * limit message with a separately localized size text and shows it at once on the held snackbar
 * host.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import android.content.Context
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessorScope
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

internal class AttachmentLimitSnackbar(
    private val snackbarHostState: BepoSnackbarHostState,
    private val context: Context,
) {

    suspend operator fun invoke(
        scope: EventsProcessorScope,
        second: EmailMessageSharedContract.Event,
    ) {
        when (second) {
            EmailMessageSharedContract.Event.AttachmentFileLarge -> {
                // The size text comes from the SDK UI resources and is resolved first, then passed
                // as the single format argument of the common "individual limit exceeded" string.
                val message = context.getString(
                    R.string.attachment_individual_limit_exceeded,
                    com.brarotro.conversations.sdk.ui.R.string.email_attachment_single_file_size
                        .let(context::getString)
                )

                snackbarHostState.showDangerSnackbarNow(message)
            }
            // Same pattern as the single-file case, but the argument is the total size allowed for
            // all attachments together.
            EmailMessageSharedContract.Event.AttachmentsSizeLarge -> {
                val message = context.getString(
                    R.string.attachment_total_limit_exceeded,
                    com.brarotro.conversations.sdk.ui.R.string.email_all_attachments_size
                        .let(context::getString)
                )
                snackbarHostState.showDangerSnackbarNow(message)
            }
        }
    }
}
