/*
 * Declares a stream of user-facing info messages, each a text with an optional redirect action,
 * and a way to queue one.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.models.RedirectAction
import kotlinx.coroutines.flow.Flow

interface InfoMessages {
    data class Message(
        val text: String,
        val redirectAction: RedirectAction? = null
    )

    val messages: Flow<Message>
    fun sendMessage(message: Message)
}
