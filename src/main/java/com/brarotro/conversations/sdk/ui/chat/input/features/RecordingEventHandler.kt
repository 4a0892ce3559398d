/*
 * Passes a recording event to the view model together with the file that holds the audio
 * recording.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingEvent
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import java.io.File
import kotlin.Lazy

internal suspend fun RecordingEventHandler(
    event: RecordingEvent,
    vm: ChatInputViewModel,
    audioRecordingFileLazy: Lazy<File>,
) {
    // Delegating to the Lazy means the file is computed only when the next line first reads it,
    // and later reads reuse the same value.
    val audioRecordingFile by audioRecordingFileLazy
    vm.handleRecordingEvent(event, audioRecordingFile)
}
