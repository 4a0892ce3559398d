/*
 * Handles player errors only by logging them through Timber, tagged with the binding's simple
 * class name; the view itself is not touched.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.ui.databinding.WidgetRecordViewBinding
import timber.log.Timber
import unnamed.AppLogger

internal class PlayerErrorHandler(
    private val binding: WidgetRecordViewBinding,
) {

    operator fun invoke(error: PlayerError) {
        // Log under the binding's class name at error priority (6)
        AppLogger.setTag(binding.javaClass.simpleName)
        Timber.log(6, "Player error: ${error.message}")
    }
}
