/*
 * Hands a mention to the view, which highlights mentions in the input.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal fun HighlightMentionLambda(
    state: ChatMention,
    view: ChatInputView,
) {
    view.highlightMentions(state)
}
