/*
 * Clears the shared typing flag, then sends a typing-started event through the view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.TypingType
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import kotlin.jvm.internal.Ref

internal suspend fun TypingResetLambda(
    text: String,
    isTyping: Ref.BooleanRef,
    vm: ChatInputViewModel,
) {
    // The BooleanRef lets this reset show up in the caller's copy of the flag.
    isTyping.element = false
    vm.sendTypingEvent(TypingType.TYPING_STARTED)
}
