/*
 * Wraps ChatInputView.addReplyMention as a suspend function value, so each mention passed in goes
 * straight to the view.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class AddReplyMentionLambda(private val view: ChatInputView) : suspend (ChatMention) -> Unit {
    override suspend fun invoke(mention: ChatMention) {
        view.addReplyMention(mention)
    }
}
