/*
 * Starts an audio recorder writing to a fixed file on the IO dispatcher, then switches the view to
 * Recording mode for that file.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.ui.internal.utils.AudioRecordingStarter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl

internal class StartRecordingFunction(
    private val file: File,
    private val view: RecordingView,
) {

    suspend operator fun invoke(recorder: AudioRecorder) {
        val path = file.absolutePath
        // The recorder must be an AudioRecorderImpl or the cast throws; setMode runs only after
        // this block returns, so a failed start leaves the mode unchanged.
        withContext(Dispatchers.IO) {
            // 10485760 bytes = 10 MiB
            AudioRecordingStarter(recorder as AudioRecorderImpl, path, 10485760L, 600000).invoke()
        }

        view.setMode(RecordingMode.Recording(file))
    }
}
