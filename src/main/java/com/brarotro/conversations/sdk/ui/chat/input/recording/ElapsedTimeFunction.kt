/*
 * Splits an elapsed time in milliseconds into whole minutes and a seconds remainder, then passes
 * both values to the recording view.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import com.brarotro.conversations.common.utils.millisToMinutes
import com.brarotro.conversations.common.utils.millisToSecondsRemainder

internal class ElapsedTimeFunction(
    private val view: RecordingView,
) {

    operator fun invoke(elapsedMillis: Int) =
        view.setElapsedTime(
            elapsedMillis.millisToMinutes(),
            elapsedMillis.millisToSecondsRemainder()
        )
}
