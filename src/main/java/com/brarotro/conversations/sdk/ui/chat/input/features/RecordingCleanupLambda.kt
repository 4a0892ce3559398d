/*
 * Handles a successful attachment send: it hands the recording file to cleanOldRecordings, puts
 * the recording view into idle mode and switches the input back to Reply mode.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

import java.io.File

import kotlin.Lazy

class RecordingCleanupLambda(
    private val viewModel: ChatInputViewModel,
    private val recordingView: RecordingView,
    private val fileLazy: Lazy<File>
) : suspend (ChatInputEvent.SendSuccess.Attachment) -> Unit {
    override suspend operator fun invoke(attachment: ChatInputEvent.SendSuccess.Attachment) {
        // Reading fileLazy.value computes the file on first access and returns that same instance
        // on later reads.
        viewModel.cleanOldRecordings(fileLazy.value)
        recordingView.setIdleMode()
        viewModel.setMode(ChatInputMode.Reply())
    }
}
