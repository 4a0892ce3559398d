/*
 * Wraps the fragment's handleChatInputEvents as a suspending callable that forwards each chat
 * input event unchanged.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent

internal class InputEventHandlerReference(
    private val fragment: ConversationChatFragment
) {
    suspend operator fun invoke(event: ChatInputEvent) {
        fragment.handleChatInputEvents(event)
    }
}
