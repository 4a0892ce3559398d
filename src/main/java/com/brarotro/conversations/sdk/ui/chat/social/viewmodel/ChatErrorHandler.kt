/*
 * Shows an error event's throwable message on the chat view, and does nothing when that message is
 * null.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView

internal object ChatErrorHandler {
    fun handle(event: ChatEvent.Error, view: SocialChatView) {
        event.throwable.message?.let { view.showMessage(it) }
    }
}
