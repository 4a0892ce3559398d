/*
 * Immutable state for one email list item, pairing its header with body, draft and new flags,
 * attachments, direction, error codes and charset.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState

/**
 * Only headerState is required, attachments default to an empty list, and errorCodes, direction,
 * content and charset default to null.
 */
@Immutable
data class EmailState(
    val headerState: EmailHeaderState,
    val content: String? = null,
    val isDraft: Boolean = false,
    val isNew: Boolean = false,
    val attachments: List<AttachmentState> = emptyList(),
    val direction: Direction? = null,
    val errorCodes: List<Int>? = null,
    val charset: String? = null
)
