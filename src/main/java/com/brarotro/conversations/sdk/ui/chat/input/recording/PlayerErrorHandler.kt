package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.sdk.ui.databinding.WidgetRecordViewBinding
import unnamed.AppLogger

internal class PlayerErrorHandler(
    private val binding: WidgetRecordViewBinding,
) {

    operator fun invoke(error: PlayerError) {
        // Log under the binding's class name at error priority (6)
        AppLogger.tag(binding.javaClass.simpleName)
        // The tag set just before applies to this log entry, so the two calls stay in order.
        AppLogger.log(6, null, "Player error: ${error.message}", null)
    }
}
