/*
 * Scrolls the social chat view to its end when invoked with a send-success event, without reading
 * anything from that event.
 */
package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView

internal class ScrollOnSendSuccess(
    private val chatView: SocialChatView
) {

    suspend operator fun invoke(success: ChatInputEvent.SendSuccess) {
        chatView.scrollToEnd()
    }
}
