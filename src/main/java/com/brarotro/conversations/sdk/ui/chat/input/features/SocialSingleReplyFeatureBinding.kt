/*
 * Connects a social chat input view model to its view: the view's visibility follows
 * isInputVisible, and a successfully sent non-internal comment switches the input back to reply
 * mode. Both flows are collected against the view lifecycle owner, and each hands its stored job
 * to launchIfNotActive and saves the job it gets back.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

internal fun SocialChatInputViewModel.bindSocialSingleReplyFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner,
) {
    // Each emitted value sets the view's visibility, so false hides the whole input view.
    isInputVisible.onEach { view.isVisible = it }
        .launchIfNotActive(singleReplyViewVisibilityJob, viewLifecycleOwner) { singleReplyViewVisibilityJob = it }

    // Only comments that are not internal notes leave the notes mode.
    chatInputEvents.filterIsInstance<ChatInputEvent.SendSuccess.SocialComment>()
        .filter { it.comment.internal != true }
        .onEach { setMode(ChatInputMode.Reply()) }
        .launchIfNotActive(singleReplyNotesModeJob, viewLifecycleOwner) { singleReplyNotesModeJob = it }
}
