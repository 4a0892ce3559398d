/*
 * Wires a chat input view into an edit mode driven by the view model's editComment flow. A
 * non-null edit comment starts editing only when the view allows editing, input is not loading and
 * the mode is not Alert. A successful social comment send or a close button click ends editing and
 * restores the saved mode, text and visibility. Each collection is launched through
 * launchIfNotActive with its stored job field, and the new job is written back.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

// Remembers the input state on first entry so that stopEditMode can restore it.
internal fun SocialChatInputViewModel.startEditMode(view: ChatInputView, messageToEdit: String?){
    // Only the first entry saves state, so a second edit keeps the values from before any editing.
    if (!isEditMode){
        inputModeBeforeEdit = mode
        // Draft text is saved only in Reply mode, and stopEditMode restores it only when the
        // restored mode is Reply too.
        if (inputModeBeforeEdit is ChatInputMode.Reply){
            inputTextBeforeEdit = view.message
        }
        inputVisibleBeforeEdit = view.visibility == View.VISIBLE
    }
    updateState { copy(mode = ChatInputMode.Reply(), isEditMode = true) }
    view.setMessage(messageToEdit.orEmpty())
    view.isSendButtonEnabled = false
    if (view.visibility != View.VISIBLE){
        showChatInput(true)
    }
}

internal fun SocialChatInputViewModel.stopEditMode(view: ChatInputView){
    // With no saved mode, editing ends in a plain Reply mode.
    updateState { copy(mode = inputModeBeforeEdit ?: ChatInputMode.Reply(), isEditMode = false) }
    val inputText = inputTextBeforeEdit
    if (inputText != null && mode is ChatInputMode.Reply){
        view.setMessage(inputText)
    }
    inputVisibleBeforeEdit?.let { showChatInput(it) }
    // Clearing the saved values lets the next startEditMode capture fresh state.
    inputModeBeforeEdit = null
    inputTextBeforeEdit = null
    inputVisibleBeforeEdit = null
    // The null is dropped by filterNotNull in bindSocialEditFeature, so it never restarts edit
    // mode.
    setEditComment(null)
    view.hideKeyboard()
}

fun SocialChatInputViewModel.bindSocialEditFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {

    view.isEditFeatureEnabled = true

    view.messageChanges
        .filter { isEditMode }
        .mapNotNull { editComment.replayCache.firstOrNull() }
        .onEach(HighlightMentionsLambda(view))
        .launchIfNotActive(editModeJob, viewLifecycleOwner) { editModeJob = it }

    editComment.filterNotNull()
        .filter { view.isEditFeatureEnabled }
        .filter { !chatInputState.value.isLoading }
        .filter { mode !is ChatInputMode.Alert }
        .onEach {
            startEditMode(view, it.message)
        }
        .launchIfNotActive(
            startEditModeJob,
            viewLifecycleOwner
        ) {
            startEditModeJob = it
        }

    // Outside edit mode, both events are ignored by the isEditMode filter.
    merge(
        chatInputEvents.filterIsInstance<ChatInputEvent.SendSuccess.SocialComment>(),
        view.closeEditModeButtonClicks
    )
        .filter { isEditMode }
        .onEach {
            stopEditMode(view)
        }
        .launchIfNotActive(
            stopEditModeJob,
            viewLifecycleOwner
        ) {
            stopEditModeJob = it
        }
}
