/*
 * Pushes a playback position into the record player's UI: elapsed minutes and seconds from the
 * given position, and the waveform progress as a percentage.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.common.utils.millisToMinutes
import com.brarotro.conversations.common.utils.millisToSecondsRemainder

internal class PlaybackProgressUpdater(private val recordPlayer: RecordPlayer) {
    operator fun invoke(playbackPosition: Int) {
        recordPlayer.setElapsedTime(
            minutes = playbackPosition.millisToMinutes(),
            seconds = playbackPosition.millisToSecondsRemainder()
        )
        // Progress reads the player's own current position, not the argument; e.g. 1500 of 6000
        // gives 25.
        recordPlayer.mediaPlayer?.let { mediaPlayer ->
            recordPlayer.binding.wave.progress =
                ((mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration) * 100)
        }
    }
}
