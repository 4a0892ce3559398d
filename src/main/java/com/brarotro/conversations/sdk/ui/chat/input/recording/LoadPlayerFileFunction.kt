/*
 * Loads the recorded file into the binding's player view by absolute path, using the lifecycle
 * scope for the load.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import androidx.lifecycle.LifecycleCoroutineScope
import com.brarotro.conversations.sdk.ui.databinding.WidgetRecordViewBinding

internal class LoadPlayerFileFunction(
    private val binding: WidgetRecordViewBinding,
    private val mode: RecordingMode,
    private val scope: LifecycleCoroutineScope,
) {

    /**
     * Precondition: mode must be RecordingMode.Player, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() =
        binding.playerView.loadFile(
            (mode as RecordingMode.Player).file.absolutePath,
            scope,
        )
}
