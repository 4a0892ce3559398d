/*
 * Handles the send action of the chat input. A send-mode click on the action button must first
 * pass a per-mode check, then becomes an Input built from the current mode and the views, and goes
 * to the view model with the button disabled. Text comes from the reply field in Reply mode and
 * from the other field otherwise. A successful text send clears the reply field.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import com.brarotro.conversations.sdk.views.chat.input.action_button.ActionButton
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TextingFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    private val viewModel: ChatInputViewModel,
) : Feature {

    override fun init(lifecycle: Lifecycle) {
        // Collection runs in the lifecycle's coroutine scope, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.also { lifecycleScope ->
            binding.actionButton.clicks
                .filter { it == ActionButton.Mode.SEND }
                .filter { sendButtonConditions() }
                .onEach {
                    // A null Input, from Alert mode or a recording without a file, sends nothing
                    // and leaves the button enabled.
                    createInput()?.let {
                        binding.actionButton.isEnabled = false
                        viewModel.send(it)
                    }
                }.launchIn(lifecycleScope)
        }
    }

    private suspend fun createInput(): Input? {
        return when (val mode = viewModel.mode) {
            is ChatInputMode.AudioRecording -> {
                binding.audioPlayer.pausePlayer()
                // The caption is empty, and the file comes from the recording view mode.
                mode.recordingViewMode.recordFile?.let { Input.Attachment("", it, true) }
            }
            is ChatInputMode.Note -> Input.Note(getInputText())
            is ChatInputMode.Reply -> {
                if (viewModel.hasNoAttachment()) {
                    Input.Text(getInputText())
                } else {
                    // This branch is reached only when hasNoAttachment is false, and the trimmed
                    // text travels with the attachment.
                    Input.Attachment(getInputText(), viewModel.chatInputState.value.attachment!!)
                }
            }
            is ChatInputMode.Template -> {
                Input.Template(
                    mode.name,
                    mode.languageCode,
                    binding.templateView.templateParameters,
                    binding.templateView.templateText,
                )
            }
            is ChatInputMode.Alert -> {
                viewModel.emitEvent(ChatInputEvent.ViewError(IllegalStateException("Can not send message in alert mode.")))
                null
            }
        }
    }

    /**
     * In Reply mode an attachment allows sending even with blank text, but text alone must be
     * non-blank; for example, "  " with no attachment is rejected.
     */
    private fun sendButtonConditions(): Boolean {
        return when (viewModel.mode) {
            is ChatInputMode.Note -> getInputText().isNotBlank()
            is ChatInputMode.Reply -> {
                (getInputText().isNotBlank() && viewModel.hasNoAttachment()) || !viewModel.hasNoAttachment()
            }
            is ChatInputMode.Template -> true
            is ChatInputMode.AudioRecording -> true
            is ChatInputMode.Alert -> false
        }
    }

    /**
     * Trimming turns " hi " into "hi" and makes input of only spaces empty.
     */
    fun getInputText(): String {
        return if (viewModel.mode is ChatInputMode.Reply) {
            binding.replyEditText.text.toString()
        } else {
            binding.editText.text.toString()
        }.trim()
    }

    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        // Only text sends clear a field, and the field cleared is always the reply field.
        if (event is ChatInputEvent.SendSuccess.Text) {
            // clear textField
            binding.replyEditText.text?.clear()
        }
    }

}
