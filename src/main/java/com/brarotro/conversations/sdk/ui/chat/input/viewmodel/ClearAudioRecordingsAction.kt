/*
 * Deletes the .aac files directly inside a recordings folder and logs any thrown failure at
 * priority 2 under the view model's tag.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import java.io.File
import timber.log.Timber
import java.io.FilenameFilter
import kotlinx.coroutines.CoroutineScope
import unnamed.AppLogger

internal class ClearAudioRecordingsAction(
    private val recordingsFolder: File,
    private val viewModel: ChatInputViewModel
) {

    /**
     * listFiles returns null when the folder is missing or unreadable, so nothing is deleted then.
     * Each delete result is ignored, and a thrown exception becomes a failed Result.
     */
    operator fun invoke(scope: CoroutineScope): Result<Unit?> = runCatching {
        recordingsFolder.listFiles(FilenameFilter { dir, name -> isAudioFile(dir, name) })
            ?.forEach { it.delete() }
    }.onFailure {
        AppLogger.setTag(viewModel.TAG)
        Timber.log(2, it, "Failed to clean audio recordings folder.")
    }

    companion object {
        /**
         * The suffix test is case-sensitive, so a file named clip.AAC is kept.
         */
        private fun isAudioFile(dir: File, name: String): Boolean =
            name.endsWith(".aac")
    }
}
