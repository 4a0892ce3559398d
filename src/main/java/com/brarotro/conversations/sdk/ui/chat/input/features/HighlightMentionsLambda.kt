/*
 * Updates the input from a comment by setting the send button against the comment's text and
 * highlighting the comment's mentions.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.social.paging.mentions

internal class HighlightMentionsLambda(private val view: ChatInputView) : suspend (SocialComment) -> Unit {
    override suspend fun invoke(comment: SocialComment) {
        val message = comment.message
        if (message != null) {
            // The button is enabled only when the view's text differs from the comment's, so
            // unchanged text can't be sent; a null message leaves the button as it is.
            view.isSendButtonEnabled = view.message != message
        }
        comment.attachments.mentions?.let { view.highlightMentions(*it.toTypedArray()) }
        return Unit
    }
}
