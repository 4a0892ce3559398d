/*
 * Leaves edit mode on the social view model; the value it receives is ignored, so any value passed
 * in ends editing.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel

internal class StopEditModeLambda(
    private val model: SocialChatInputViewModel,
    private val view: ChatInputView
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        model.stopEditMode(view)
    }
}
