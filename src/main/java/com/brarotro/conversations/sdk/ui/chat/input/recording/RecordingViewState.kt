/*
 * Wraps a RecordingMode as a view state that the generated Parcelize code parcels.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.parcelize.Parcelize

@ExperimentalCoroutinesApi
@Parcelize
internal data class RecordingViewState(val mode: RecordingMode) : CustomViewState
