/*
 * Lists the parcelable states of the chat input: alert, note, audio recording, reply and template.
 * Each state carries only the data it needs.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode
import kotlinx.parcelize.Parcelize

sealed class ChatInputMode : Parcelable {
    /**
     * isAlertButtonLoading defaults to false unless the caller sets it.
     */
    @Parcelize
    data class Alert(
        val alertMode: AlertView.Mode,
        val isAlertButtonLoading: Boolean = false,
    ) : ChatInputMode()

    @Parcelize
    data class Note(val withCloseNoteButton: Boolean) : ChatInputMode()

    @Parcelize
    data class AudioRecording(
        val recordingViewMode: RecordingMode,
    ) : ChatInputMode()

    /**
     * templateText is optional and defaults to null.
     */
    @Parcelize
    data class Reply(val templateText: String? = null) : ChatInputMode()

    /**
     * All three fields are nullable, so a Template can exist with no name, language code or
     * content.
     */
    @Parcelize
    data class Template(
        val name: String?,
        val languageCode: String?,
        val content: String?,
    ) : ChatInputMode()
}
