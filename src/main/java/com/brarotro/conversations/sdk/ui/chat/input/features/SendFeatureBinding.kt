/*
 * Wires the send button of a chat input view to message sending. Each click passes a per-mode
 * check, is turned into an Input for the current mode, and is handed to send. A second collector
 * watches chatInputEvents. After a successful text send, or a social comment whose internal flag
 * is false, it clears the input and, if the reply mode held template text, resets it. Both
 * collectors start through launchIfNotActive with their job fields, which doOnInit assigns.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal fun BaseChatInputViewModel.bindSendMessageFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner,
) {
    // Clicks that fail sendButtonConditions are dropped before an Input is built, and a null Input
    // is dropped by mapNotNull, so send only ever receives a non-null Input.
    val sendMessageFlow = view.sendButtonClicks.filter { sendButtonConditions(view) }
        .mapNotNull { createInput(view) }
        .onEach { send(it) }

    sendMessageFlow.launchIfNotActive(sendMessageJob, viewLifecycleOwner, doOnInit = { sendMessageJob = it })

    chatInputEvents.onEach { handleChatInputEvent(it, view) }.launchIfNotActive(
        sendMessageEventsJob,
        viewLifecycleOwner,
        doOnInit = { sendMessageEventsJob = it }
    )
}

private fun ChatInputViewState.resetReplyModeState(): ChatInputViewState {
    return copy(mode = ChatInputMode.Reply())
}

private fun BaseChatInputViewModel.createInput(view: ChatInputView): Input? {
    // Reply reads the message field and every other mode reads the note field; the Template and
    // AudioRecording branches do not use this text.
    val messageText = if (mode is ChatInputMode.Reply) view.message else view.note
    return when (mode) {
        is ChatInputMode.Reply -> {
            // A pending reply attachment makes the send an Attachment with the text as its
            // caption; without one it is plain Text.
            return chatInputState.value.messageAttachment?.let {
                Input.Attachment(messageText, it)
            } ?: Input.Text(messageText)
        }
        is ChatInputMode.Alert -> {
            // Returning null after emitting the error means nothing is sent for this click.
            emitEvent(ChatInputEvent.ViewError(IllegalStateException("Can not send message in alert mode.")))
            null
        }
        is ChatInputMode.Note -> {
            Input.Note(
                message = messageText,
                attachment = chatInputState.value.noteAttachment,
            )
        }
        is ChatInputMode.Template -> {
            val mode = mode as ChatInputMode.Template
            Input.Template(
                templateName = mode.name,
                languageCode = mode.languageCode,
                parameters = view.templateParameters,
                message = view.templateText
            )
        }
        is ChatInputMode.AudioRecording -> {
            val mode = mode as ChatInputMode.AudioRecording
            // With no record file this yields null and the click is dropped; the caption is empty
            // and isRecording marks the attachment as a recording.
            mode.recordingViewMode.recordFile?.let { Input.Attachment("", attachment = it, isRecording = true) }
        }
    }
}

private fun BaseChatInputViewModel.handleChatInputEvent(
    event: ChatInputEvent,
    view: ChatInputView,
) {
    when (event) {
        is ChatInputEvent.SendSuccess.Text -> {
            // Only a reply that carries template text is replaced, with a fresh Reply mode that
            // has no template text.
            if (mode is ChatInputMode.Reply && (mode as ChatInputMode.Reply).templateText != null) {
                updateState { resetReplyModeState() }
            }
            view.clearMessageInput()
        }
        is ChatInputEvent.SendSuccess.SocialComment -> {
            // A comment whose internal flag is true leaves the input and mode untouched.
            if (event.comment.internal == false) {
                if (mode is ChatInputMode.Reply && (mode as ChatInputMode.Reply).templateText != null) {
                    updateState { resetReplyModeState() }
                }
                view.clearMessageInput()
            }
        }
        else -> {}
    }
}

/**
 * Reply and Note pass with non-blank text or an attachment, so "   " with no attachment fails.
 * Template and AudioRecording always pass, and Alert falls to the else branch and is blocked.
 */
private fun BaseChatInputViewModel.sendButtonConditions(view: ChatInputView): Boolean {
    val messageForCheck = if (mode is ChatInputMode.Reply) view.message else view.note
    return when (mode) {
        is ChatInputMode.Reply -> {
            return messageForCheck.isNotBlank() || hasAttachment
        }
        is ChatInputMode.Template -> {
            true
        }
        is ChatInputMode.Note -> {
            messageForCheck.isNotBlank() || hasAttachment
        }
        is ChatInputMode.AudioRecording -> {
            true
        }
        else -> {
            false
        }
    }
}
