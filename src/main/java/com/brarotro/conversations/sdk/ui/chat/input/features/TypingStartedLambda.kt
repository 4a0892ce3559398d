/*
 * Sends a typing-started event through the view model on every call, without reading the text
 * argument.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.TypingType
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

internal suspend fun TypingStartedLambda(text: String, vm: ChatInputViewModel) {
    vm.sendTypingEvent(TypingType.TYPING_STARTED)
}
