/*
 * Asks the recording view to show a given mode, passing along the lifecycle scope held since
 * construction.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import androidx.lifecycle.LifecycleCoroutineScope

internal class ShowModeFunction(
    private val view: RecordingView,
    private val scope: LifecycleCoroutineScope,
) {

    suspend operator fun invoke(mode: RecordingMode) = view.showMode(mode, scope)
}
