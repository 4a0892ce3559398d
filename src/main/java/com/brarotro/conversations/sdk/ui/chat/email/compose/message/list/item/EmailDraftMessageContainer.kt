/*
 * Renders an email draft in the message list. The draft is mapped to a display state with toState,
 * that state is drawn by EmailItem, and header clicks report the draft through onClick.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class EmailDraftMessageContainer(
    val onClick: (ChatItem.Message.EmailDraft) -> Unit,
    val onAction: (FileUpload) -> Unit,
) : @Composable (ChatItem.Message.EmailDraft) -> Unit {
    @Composable
    fun DraftContent(draft: ChatItem.Message.EmailDraft) {
        val state = draft.toState()
        EmailItem(
            state = state,
            onHeaderClick = { onClick(draft) },
        )
    }

    @Composable
    override fun invoke(draft: ChatItem.Message.EmailDraft) {
        // Invoking the container delegates to DraftContent, so it fits wherever a composable
        // function of a draft is expected.
        DraftContent(draft)
    }
}
