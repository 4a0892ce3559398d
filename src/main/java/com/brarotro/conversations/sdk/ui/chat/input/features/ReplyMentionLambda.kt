/*
 * Hands a reply mention to the view, which adds it to the input.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal fun ReplyMentionLambda(
    mention: ChatMention,
    view: ChatInputView,
) {
    view.addReplyMention(mention)
}
