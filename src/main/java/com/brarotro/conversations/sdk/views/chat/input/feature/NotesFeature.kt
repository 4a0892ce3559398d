/*
 * Switches the chat input between note and reply mode from two buttons, and clears the typed text
 * after a note is sent. The buttons do nothing until init runs, and both click collections live in
 * the lifecycle's coroutine scope.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.ui.utils.clicks
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding

internal class NotesFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
) : Feature {

    /**
     * Clears the input text once a note has been sent.
     */
    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        // Only a successful note send clears the text; other events, including reply sends, leave
        // it unchanged.
        when (event) {
            is ChatInputEvent.SendSuccess.Note -> {
                binding.chatInputEditText.text?.clear()
            }
            else -> Unit
        }
    }

    override fun init(lifecycle: Lifecycle) {
        val scope = lifecycle.coroutineScope

        binding
            .chatInputNotesButton
            .clicks()
            .onEach { setMode(ChatInputMode.Note()) }
            .launchIn(scope)

        // The close button always returns to reply mode, not to whatever mode was active before
        // the note.
        binding
            .chatInputNotesCloseButton
            .clicks()
            .onEach { setMode(ChatInputMode.Reply()) }
            .launchIn(scope)
    }
}
