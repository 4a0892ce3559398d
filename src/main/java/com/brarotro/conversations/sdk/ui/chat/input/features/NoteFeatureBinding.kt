/*
 * Connects a chat input view's note controls and the view model's send events to the view model.
 * The note button switches to note mode with a close button, the close button returns to reply
 * mode, and a successful note or internal-comment send clears the note input.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.onEach

internal fun BaseChatInputViewModel.bindNoteFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    view.isNoteFeatureEnabled = true

    // Each collection is started only if its stored job is not already active; the launched job is stored back.
    view.noteButtonClicks
        .onEach { setMode(ChatInputMode.Note(withCloseNoteButton = true)) }
        .launchIfNotActive(noteJob, viewLifecycleOwner) { noteJob = it }

    view.closeNoteButtonClicks
        .onEach { setMode(ChatInputMode.Reply()) }
        .launchIfNotActive(closeNoteJob, viewLifecycleOwner) { closeNoteJob = it }

    chatInputEvents
        .onEach { handleChatInputEvent(it, view) }
        .launchIfNotActive(noteEventsJob, viewLifecycleOwner) { noteEventsJob = it }
}

private fun BaseChatInputViewModel.handleChatInputEvent(event: ChatInputEvent, view: ChatInputView) {
    // A sent note also discards the attachment, while a social comment clears the note input only
    // when internal is exactly true, so a null flag counts as not internal.
    if (event is ChatInputEvent.SendSuccess.Note) {
        view.clearNoteInput()
        discardAttachment()
    } else if (event is ChatInputEvent.SendSuccess.SocialComment && event.comment.internal == true) {
        view.clearNoteInput()
    }
}
