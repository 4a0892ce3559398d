package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.Attachment
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction

/**
 * Adds one item per attachment; failed uploads are shown with the upload error text.
 */
internal fun LazyListScope.attachmentItems(
    attachments: List<AttachmentState>,
    colors: EmailComposerColors,
    onAction: (ViewAction) -> Unit,
) {
    // The error text is filled in at render time from resources, so the state itself never has to
    // hold a localized string. Every attachment of the composer can be removed again.
    items(attachments) { attachmentSentState ->
        val attachmentState = if (attachmentSentState.isError) attachmentSentState.copy(
            error = stringResource(id = R.string.upload_failed)
        ) else attachmentSentState.copy(allowDiscard = true)
        Attachment(
            state = attachmentState,
            modifier = Modifier.fillParentMaxWidth(fraction = 0.75f),
            colors = colors.attachmentColors,
            onDeleteClick = remember(onAction, attachmentSentState) {
                RemoveAttachmentAction(onAction, attachmentSentState)
            },
            onRetryClick = remember(onAction, attachmentSentState) {
                RetryUploadAction(onAction, attachmentSentState)
            },
        )
    }
}
