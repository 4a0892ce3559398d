/*
 * Links clicks on the chat input's alert view to assigning the conversation to the current user.
 * Clicks that pass the mode filter are throttled, each remaining click calls
 * assignConversationToMe, and the collecting job is launched with the view lifecycle owner and
 * written back to assignToMeJob.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.common.utils.throttleFirst
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

fun BaseChatInputViewModel.bindAssignToMeFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.alertViewClicks
        .filter {
            // Only clicks on the "unassigned conversation" alert trigger assignment.
            val mode = mode
            // Copying mode into a local val lets the is-check smart-cast it, so alertMode can be
            // read on the same value that was tested.
            mode is ChatInputMode.Alert && mode.alertMode == AlertView.Mode.UnassignedConversation
        }
        .throttleFirst(2000)
        .onEach { assignConversationToMe() }
        .launchIfNotActive(assignToMeJob, viewLifecycleOwner) { assignToMeJob = it }
}
