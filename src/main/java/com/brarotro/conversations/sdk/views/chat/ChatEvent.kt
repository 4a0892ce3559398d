package com.brarotro.conversations.sdk.views.chat

/**
 * Closed set of chat events; a when over ChatEvent with no else branch is exhaustive and stops
 * compiling when a new subtype is added here.
 */
sealed class ChatEvent {
    /**
     * This event is dispatched when chat webpage prepares the chat.
     *
     * @property timeMillis total time chat took to load in milliseconds.
     * @property messagesCount total number of messages in the chat.
     */
    data class ChatLoaded(val timeMillis: Long, val messagesCount: Int) : ChatEvent()

    /**
     * This event is dispatched whenever chat has an error to share with the developer.
     *
     * @property message details about the error that happened.
     */
    data class Error(val message: String) : ChatEvent()

    /**
     * This event is dispatched whenever chat token has expired and a new one must be provided.
     */
    object TokenExpired : ChatEvent()

    /**
     * This event is dispatched whenever chat requires write storage permission.
     */
    object MissingStoragePermission : ChatEvent()
}
