/*
 * Recorder states as a parcelable sealed hierarchy, in which both active states carry the audio
 * file.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RecordingMode : Parcelable {
    @Parcelize
    object Idle : RecordingMode()
    @Parcelize
    data class Recording(val file: File) : RecordingMode()
    @Parcelize
    data class Player(val file: File) : RecordingMode()

    /**
     * Null only in Idle; the when needs no else because the hierarchy is sealed.
     */
    val recordFile: File?
        get() {
            return when (this) {
                is Recording -> file
                is Player -> file
                Idle -> null
            }
        }
}
