package com.brarotro.conversations.sdk.ui.chat

/**
 * Represents the events that can happen in a chat.
 */
sealed class ChatEvent {

    /**
     * Emitted when an error occurs.
     * @param throwable The error that occurred.
     */
    data class Error(val throwable: Throwable) : ChatEvent()

     /**
     * Emitted when the chat is loaded.
     */
    data object ChatLoaded : ChatEvent()
}
