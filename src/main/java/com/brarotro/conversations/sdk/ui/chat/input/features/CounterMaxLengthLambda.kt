/*
 * Lowers the input's character counter limit to leave room for the mention's createdById plus two
 * more characters.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class CounterMaxLengthLambda(
    private val view: ChatInputView,
    private val maxLength: Int
) : suspend (ChatMention?) -> Unit {
    override suspend fun invoke(mention: ChatMention?) {
        val id = mention?.createdById
        // A null mention, or a null or blank id, leaves the counter unchanged. For example,
        // maxLength 500 and id "abc" give 500 - (3 + 2) = 495.
        if (!id.isNullOrBlank()) {
            view.setCounterMaxLength(maxLength - (id.length + 2))
        }
        return Unit
    }
}
