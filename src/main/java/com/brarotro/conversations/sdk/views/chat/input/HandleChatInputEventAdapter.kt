/*
 * Invokable wrapper that forwards each chat input event to the fragment's handler and returns its
 * result.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal class HandleChatInputEventAdapter(
    private val receiver: ChatInputFragment
) {

    suspend operator fun invoke(event: ChatInputEvent) =
        receiver.handleChatInputEvent(event)
}
