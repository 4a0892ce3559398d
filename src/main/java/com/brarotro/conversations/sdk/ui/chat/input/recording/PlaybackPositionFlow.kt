/*
 * Polls the record player every 100 ms while it is playing and emits its current position to the
 * collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackPositionFlow(private val recordPlayer: RecordPlayer) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // Nothing is emitted if playback is not running at the start.
        if (recordPlayer.mediaPlayer?.isPlaying != true) {
            return
        }
        delay(100)

        while (true) {
            collector.emit(recordPlayer.mediaPlayer?.currentPosition ?: 1)
            if (recordPlayer.mediaPlayer?.isPlaying != true) {
                return
            }
            delay(100)
        }
    }
}
