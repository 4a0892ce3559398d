/*
 * Switches the input into audio recording by wrapping the given recording mode in an input mode
 * for the view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

internal suspend fun MenuItemsEffect(
    recordingMode: RecordingMode,
    vm: ChatInputViewModel,
) {
    vm.setMode(ChatInputMode.AudioRecording(recordingMode))
}
