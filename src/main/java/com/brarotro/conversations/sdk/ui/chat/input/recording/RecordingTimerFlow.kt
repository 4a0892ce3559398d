/*
 * Emits elapsed recording time in milliseconds (0, 1000, 2000, ...) once a second while the view
 * is recording.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class RecordingTimerFlow(private val view: RecordingView) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        var lastEmittedTime: Int = 0

        // Both conditions are rechecked after each one-second delay, so a mode change ends the
        // flow within a second.
        while (view.mode.value is RecordingMode.Recording && currentCoroutineContext().isActive) {
            collector.emit(lastEmittedTime)
            lastEmittedTime += 1000
            delay(1000)
        }
    }
}
