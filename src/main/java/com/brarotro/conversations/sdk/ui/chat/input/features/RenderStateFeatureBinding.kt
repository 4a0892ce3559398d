/*
 * Binds two view-model flows to the input view for as long as the view lifecycle lasts: input
 * state drives rendering, and text edits drive the send button. Each launch hands its job to a
 * setter, so the view model keeps it in the same field that is passed in on the next bind.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Renders input state and reacts to message and note changes.
 */
fun BaseChatInputViewModel.bindRenderStateFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    chatInputState
        .onEach { RenderStateLambda(it, view) }
        .launchIfNotActive(
            renderStateJob, viewLifecycleOwner
        ) { renderStateJob = it }

    // Message and note edits share one stream and one job, and each value reaches
    // UpdateSendButtonLambda as a string.
    merge(view.messageChanges, view.noteChanges)
        .onEach { UpdateSendButtonLambda(it.toString(), view, this) }
        .launchIfNotActive(sendButtonJob, viewLifecycleOwner) { sendButtonJob = it }
}
