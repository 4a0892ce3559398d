/*
 * Puts the social input into edit mode for a comment by passing the view and the comment's message
 * text to startEditMode.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel

internal class StartEditModeLambda(
    private val model: SocialChatInputViewModel,
    private val view: ChatInputView
) : suspend (SocialComment) -> Unit {
    override suspend fun invoke(comment: SocialComment) {
        model.startEditMode(view, comment.message)
    }
}
