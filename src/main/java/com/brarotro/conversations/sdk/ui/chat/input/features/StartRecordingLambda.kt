/*
 * On a Unit trigger, asks the view model to start recording into the lazily resolved file, passing
 * recordingView along.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

import java.io.File

import kotlin.Lazy

class StartRecordingLambda(
    private val viewModel: ChatInputViewModel,
    private val recordingView: RecordingView,
    private val fileLazy: Lazy<File>
) : suspend (Unit) -> Unit {
    /**
     * The Unit argument carries no data; it only signals when to start.
     */
    override suspend operator fun invoke(unit: Unit) {
        viewModel.startRecording(fileLazy.value, recordingView)
    }
}
