package com.brarotro.conversations.sdk.ui.chat.input.calllink

internal class TimeFrameDismissLambda(private val fragment: CallLinkTimeFrameDialogFragment) {
    suspend operator fun invoke() {
        // The time frame is only read when a listener is present; dismiss once the listener accepts it.
        val result = fragment.resultListener?.timeFrameValues(
            fragment.viewModel.startTime,
            fragment.viewModel.endTime,
            fragment.viewModel.callLinkConfig
        )
        // A null listener yields null, and a false answer also leaves the dialog open; only true
        // dismisses.
        if (result == true) {
            fragment.dismiss()
        }
    }
}
