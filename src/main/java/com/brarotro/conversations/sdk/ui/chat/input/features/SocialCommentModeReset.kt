package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel

// After a social comment was sent, switches the model to Note(false) mode
internal class SocialCommentModeReset(
    private val model: SocialChatInputViewModel,
) : suspend (ChatInputEvent.SendSuccess.SocialComment) -> Unit {

    /**
     * The comment payload is ignored; every successful social comment send resets the mode the
     * same way, to Note(false).
     */
    override suspend fun invoke(comment: ChatInputEvent.SendSuccess.SocialComment) {
        model.setMode(ChatInputMode.Note(false))
    }
}
