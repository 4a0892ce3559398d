/*
 * Renders the email chat composable with the given factory and optional message data, and passes
 * each EmailChatEvent it raises to the view's _chatEvents through tryEmit.
 */
package com.brarotro.conversations.sdk.ui.chat.email

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChat
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

class EmailChatContent(
    private val factory: EmailChatViewModelFactory,
    private val data: EmailMessageData?,
    private val view: EmailChatView,
) {
    @Composable
    fun renderChat() {
        EmailChat(
            factory,
            data,
        ) { event: EmailChatEvent ->
            emitChatEvent(view, event)
        }
    }

    private companion object {
        fun emitChatEvent(
            view: EmailChatView,
            event: EmailChatEvent,
        ) {
            // tryEmit does not suspend, so it can run inside the plain event lambda; its Boolean
            // result is ignored, so an emit it refuses is dropped.
            view._chatEvents.tryEmit(event)
        }
    }
}
