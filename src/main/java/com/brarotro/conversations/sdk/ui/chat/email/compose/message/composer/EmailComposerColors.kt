/*
 * Groups the email composer's colours: flat colours for the bottom actions, body text, history
 * divider and quoted history header and content, plus nested colour sets for attachments and the
 * email header.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentColors
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderColors

data class EmailComposerColors(
    val bottomActionsColor: Color,
    val attachmentColors: AttachmentColors,
    val textColor: Color,
    val emailHeaderColors: EmailHeaderColors,
    val historyDividerColor: Color,
    val historyHeaderTextColor: Color,
    val historyContentTextColor: Color
)
