/*
 * Defines the state, actions and one-off events passed between the two-factor enrolment screen and
 * the code that handles its actions. Actions carry user input, either a scanned barcode or a typed
 * token with a device name, plus help-dialog and camera-permission requests. State holds what the
 * screen draws, and Events report outcomes once.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState
import com.journeyapps.barcodescanner.BarcodeResult

class EnrolmentContract {

    @Immutable
    data class State(
        val cameraPermissionRequestsCount: Int = 0,
        val scanStatus: ScanStatus = ScanStatus.IDLE,
        val tokenEnrolled: Boolean = false,
        val documentationUrl: String? = null,
        val showHelpDialog: Boolean = false
    ) : ViewState()

    sealed class Action : ViewAction() {
        data object CheckInitialHelpDialog : Action()
        data object CameraPermissionRequested : Action()
        data object ShowHelpDialog : Action()
        data object DismissHelpDialog : Action()
        data class TokenScanned(
            val username: String,
            val barcodeResult: BarcodeResult
        ) : Action()

        data class TokenEntered(
            val username: String,
            val deviceName: String,
            val token: String
        ) : Action()
    }

    /**
     * TokenEnrolled carries the enrolled token.
     */
    sealed class Event : ViewEvent() {
        data class TokenEnrolled(val token: String) : Event()
        data object ScanFailed : Event()
        data object TokenNotRecognized : Event()
    }

    /**
     * IDLE is the starting value before any scan outcome.
     */
    enum class ScanStatus {
        SUCCESS,
        ERROR,
        IDLE
    }
}
