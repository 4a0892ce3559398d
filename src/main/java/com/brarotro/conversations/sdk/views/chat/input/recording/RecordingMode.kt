/*
 * Parcelable audio recording state: idle, recording into a file, or playing back a file.
 */
package com.brarotro.conversations.sdk.views.chat.input.recording

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

sealed class RecordingMode : Parcelable {
    @Parcelize
    object Idle : RecordingMode()

    @Parcelize
    data class Recording(val file: File) : RecordingMode()

    @Parcelize
    data class Player(val file: File) : RecordingMode()

    /**
     * Idle has no file; the other two modes each return their own.
     */
    fun getRecordFile(): File? = when (this) {
        Idle -> null
        is Player -> file
        is Recording -> file
    }
}
