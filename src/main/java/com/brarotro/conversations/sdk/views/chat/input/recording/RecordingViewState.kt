/*
 * Parcelable view state holding only the current recording mode, so it can be saved and restored.
 */
package com.brarotro.conversations.sdk.views.chat.input.recording

import com.brarotro.conversations.sdk.views.mvvm.CustomViewState
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RecordingViewState(val mode: RecordingMode) : CustomViewState
