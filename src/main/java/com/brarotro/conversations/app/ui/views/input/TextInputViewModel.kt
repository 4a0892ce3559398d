/*
 * Relays TextInputResult values from sendResult to whoever collects result, through a shared flow
 * that replays nothing to later subscribers.
 */
package com.brarotro.conversations.app.ui.views.input

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class TextInputViewModel @Inject constructor() : ViewModel() {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails. A slow
     * collector sees only the newest pending result, and a result sent while nobody collects is
     * lost.
     */
    private val _result = MutableSharedFlow<TextInputResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val result: SharedFlow<TextInputResult> = _result.asSharedFlow()

    fun sendResult(textInputResult: TextInputResult) {
        _result.tryEmit(textInputResult)
    }
}
