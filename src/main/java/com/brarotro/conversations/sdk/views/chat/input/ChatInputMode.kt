/*
 * Sealed set of the states the chat input area can be in, each subclass carrying only the data its
 * state needs; @Parcelize generates the Parcelable code, so any state can be saved in a Bundle.
 */
package com.brarotro.conversations.sdk.views.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import kotlinx.parcelize.Parcelize

sealed class ChatInputMode : Parcelable {

    @Parcelize
    data class Note(
        val disableCloseButton: Boolean = false,
    ) : ChatInputMode()

    @Parcelize
    data class Template(
        val name: String?,
        val languageCode: String?,
        val content: String?,
    ) : ChatInputMode()

    /**
     * templateText defaults to null, so Reply() can be built with no arguments.
     */
    @Parcelize
    data class Reply(
        val templateText: String? = null,
    ) : ChatInputMode()

    @Parcelize
    data class Alert(
        val alertMode: ConvRestrictionView.Mode,
    ) : ChatInputMode()

    @Parcelize
    data class AudioRecording(
        val recordingViewMode: RecordingMode,
    ) : ChatInputMode()
}
