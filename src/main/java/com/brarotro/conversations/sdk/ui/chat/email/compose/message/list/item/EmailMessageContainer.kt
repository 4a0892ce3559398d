/*
 * Renders a received or sent email in the message list. The email is mapped to a display state
 * with toState, EmailItem draws it, and header clicks report the email through onClick.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class EmailMessageContainer(
    val onClick: (ChatItem.Message.Email) -> Unit,
    val onAction: (FileUpload) -> Unit,
) : @Composable (ChatItem.Message.Email) -> Unit {
    @Composable
    fun EmailContent(email: ChatItem.Message.Email) {
        val state = email.toState()
        // The header lambda captures this email, so onClick gets the same item that was rendered.
        EmailItem(
            state = state,
            onHeaderClick = { onClick(email) },
        )
    }

    @Composable
    override fun invoke(email: ChatItem.Message.Email) {
        EmailContent(email)
    }
}
