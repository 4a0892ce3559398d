/*
 * Exposes BaseChatInputViewModel.send as a suspend function value, so each Input passed in is sent
 * through the model it was built with.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input

internal class SendMessageReference(private val receiver: BaseChatInputViewModel) :
    suspend (Input) -> Unit {
    override suspend fun invoke(input: Input) {
        receiver.send(input)
    }
}
